/*
 * Keeps a latest location fix that callers read through fetchLocation, fed by fused location
 * updates registered at construction, or by GPS provider updates routed into the same callback
 * when the fused request fails. Each fix refreshes the mock flag, and a fix whose accuracy radius
 * is too large triggers a short network-provider probe; the more accurate of the two is stored. A
 * counter bumped per fix lets a probe drop its late answer or timeout once a newer fix has
 * arrived. All callbacks and the timeout are delivered on the main looper. startLocationUpdates
 * stops and then re-registers.
 */
package veldetra.app.data.local.locationUtil

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

class LocationTracker(private val context: Context) {
    /**
     * How long a network probe may wait before the poor fused fix is kept as it is.
     */
    private val NETWORK_ONE_SHOT_TIMEOUT_MS = 10_000L
    /**
     * Accuracy radius in metres: a fused fix of 80 m starts a network probe, while one of 30 m is
     * stored at once.
     */
    private val BAD_ACC_M = 50f // آستانهٔ بد بودن دقت فیوزد

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    /**
     * Set from each fix before the accuracy check, so it describes the last fused or GPS fix even
     * when a network fix is stored instead.
     */
    var isLocationFake = false
    /**
     * Placeholder until the first fix arrives; fetchLocation returns it with 0.0/0.0 coordinates
     * until then.
     */
    private var lastLocationResult: Location = android.location.Location("dummyProvider")
    private val lm by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    /**
     * Wraps each GPS fix in a one-element LocationResult so it goes through the same mock check
     * and accuracy handling as fused fixes.
     */
    private val platformListener = LocationListener { locationCallback.onLocationResult(LocationResult.create(listOf(it))) }
    /**
     * Counts fixes that reached the callback; a probe captures it and writes only if it is
     * unchanged.
     */
    private var fixSeq = 0L

    init {
        Log.d("locationTrackerLog", "location tracker init")
        Log.d("locationTrackerLog", "start registering LocationTracker")
        registerFusedLocationLocationUpdates()
    }

    fun fetchLocation(): Location = lastLocationResult


    private fun registerFusedLocationLocationUpdates() {
        // Only the placeholder is zeroed; a real fix kept from an earlier registration survives a
        // restart.
        if (lastLocationResult.provider == "dummyProvider") {
            lastLocationResult.latitude = 0.0
            lastLocationResult.longitude = 0.0
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val locationRequest = buildLocationRequest()
        // The callback must exist before the request, because the failure fallback feeds GPS fixes
        // into it.
        locationCallback = buildLocationCallback()
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        ).addOnFailureListener {
            // Without Google Play services there are no fused updates: the GPS provider feeds the
            // same callback.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10_000L, 0f, platformListener, Looper.getMainLooper())
        }
    }

    private fun buildLocationRequest(): LocationRequest {
        val locationRequestBuilder = LocationRequest.Builder(10_000).apply {
            setIntervalMillis(10_000)
            setMinUpdateIntervalMillis(8_500)
            setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
            setWaitForAccurateLocation(true)
        }
        return locationRequestBuilder.build()
    }

    private fun buildLocationCallback(): LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            // A result with no location is ignored and does not advance fixSeq.
            val fused = locationResult.lastLocation ?: return
            fixSeq++
            Log.d(
                "locationTrackerLog",
                "FUSED callback: lat=${fused.latitude}, lon=${fused.longitude}, acc=${fused.accuracy}"
            )
            // isMock is available from API 31; older versions use the deprecated
            // isFromMockProvider.
            isLocationFake = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                fused.isMock
            } else {
                @Suppress("DEPRECATION") fused.isFromMockProvider
            }

            if (fused.accuracy > BAD_ACC_M) {
                probeNetworkAndChoose(fused)
            } else {
                lastLocationResult = fused
            }
        }
    }

    private fun probeNetworkAndChoose(badFused: Location) {
        // With the network provider disabled there is nothing to compare against, so the poor fix
        // is stored directly.
        if (!lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            lastLocationResult = badFused
            return
        }

        // Set once an answer arrives, so the timeout leaves that answer in place.
        var decided = false
        val seq = fixSeq

        val oneShot =
            object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    Log.d(
                        "locationTrackerLog",
                        "NETWORK one-shot: lat=${location.latitude}, lon=${location.longitude}, acc=${location.accuracy}, provider=${location.provider}"
                    )

                    // Network wins only if it reports accuracy and either the fused fix lacks one
                    // or the network radius is smaller: network 30 m against fused 80 m stores
                    // network, network 120 m keeps fused.
                    val better = location.hasAccuracy() &&
                            (!badFused.hasAccuracy() || location.accuracy < badFused.accuracy)

                    // If a newer fix arrived meanwhile, this answer is stale and only the listener
                    // cleanup runs.
                    if (seq == fixSeq) lastLocationResult = if (better) location else badFused

                    try {
                        // Removing the listener after its first answer makes it one-shot; errors
                        // from removal are ignored.
                        lm.removeUpdates(this)
                    } catch (_: Throwable) {
                    }
                    decided = true
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }

        // یک کرونومتر کوتاه: اگر در مهلت به شبکه اطلاعات نرسیدیم، همان badFused را انتخاب کن
        lm.requestLocationUpdates(
            @Suppress("DEPRECATION") LocationManager.NETWORK_PROVIDER,
            0L, 0f, oneShot, android.os.Looper.getMainLooper()
        )

        // Removes the listener whether or not it answered, bounding the probe to
        // NETWORK_ONE_SHOT_TIMEOUT_MS.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                lm.removeUpdates(oneShot)
            } catch (_: Throwable) {
            }
            // فراخوان‌هایی که decided=true نشده‌اند:
            // اگر شبکه پاسخ نداده، badFused را نگه می‌داریم.
            if (!decided && seq == fixSeq) {
                lastLocationResult = badFused
            }
        }, NETWORK_ONE_SHOT_TIMEOUT_MS)
    }

    fun stopLocationUpdates() {
        // Unregisters fused updates and the GPS fallback; a network probe already running is not
        // cancelled and can still store its result.
        if (::fusedLocationClient.isInitialized)
            fusedLocationClient.removeLocationUpdates(locationCallback)
        lm.removeUpdates(platformListener)
    }

    /**
     * Each restart creates a new client and callback object.
     */
    fun startLocationUpdates() {
        Log.d("locationTrackerLog", "start registering LocationTracker")
        // اطمینان از توقف قبلی
        stopLocationUpdates()

        // شروع مجدد
        registerFusedLocationLocationUpdates()
    }
}
