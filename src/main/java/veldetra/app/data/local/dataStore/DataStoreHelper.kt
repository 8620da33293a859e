/*
 * Keeps string and boolean values in one Preferences DataStore file named "MyDataStore", keyed by
 * plain names. Writes suspend until the change is stored; reads return Flows that emit the current
 * value and emit again after each later change.
 */
package veldetra.app.data.local.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreHelper(private val context: Context) {

    /**
     * The delegate creates the DataStore lazily, on first access through the given context.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "MyDataStore")

    suspend fun writeString(key: String, value: String) {
        // Edit runs the block as one read-modify-write transaction, so the other stored keys are
        // kept.
        context.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    suspend fun writeBoolean(key: String, value: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(key)] = value
        }
    }

    // Missing values read as an empty string
    fun readString(key: String): Flow<String> = context.dataStore.data.map { preferences ->
        preferences[stringPreferencesKey(key)] ?: ""
    }

    // Missing values read as false
    fun readBoolean(key: String): Flow<Boolean> = context.dataStore.data.map { preferences ->
        preferences[booleanPreferencesKey(key)] ?: false
    }

    companion object {
        /**
         * The values here are the key names callers pass in; a value must be read with the same
         * name and type it was written with.
         */
        const val AUTH_TOKEN_KEY = "AUTH_TOKEN_KEY"
        const val USER_ENABLE_KEY = "USER_ENABLE_KEY"
        const val ACCESS_LEVEL = "ACCESS_LEVEL_KEY"
        const val USER_NO_KEY = "USER_NO_KEY"
        const val STATE_NO = "STATE_NO_KEY"
        const val CITY_NO = "CITY_NO_KEY"
        const val USER_NAME_KEY = "USER_NAME_KEY"
        const val FULL_NAME_KEY = "FULL_NAME_KEY"
        const val CITY_NAME = "CITY_NAME_KEY"
        const val STATE_NAME = "STATE_NAME_KEY"
        const val PREFERRED_LANGUAGE = "PREFERRED_LANGUAGE_KEY"
        const val NATIONAL_CODE = "NATIONAL_CODE"
        const val MOBILE = "MOBILE"
        const val AGENT_NO = "AGENT_NO"
        const val USER_CODE = "USER_CODE"
        const val USER_PICTURE = "USER_PICTURE"
        const val PERMISSION_FIRST_TIME_REQUEST = "PERMISSION_FIRST_TIME_REQUEST"
    }
}
