package veldetra.app.domain.infrastructure

enum class Language(val isoName: String) {
    PERSIAN("fa"),
    TURKISH("tr"),
    ENGLISH("en")
}

// An unknown code gives null.
fun String.isoNameToLanguage(): Language? = Language.entries.firstOrNull { it.isoName == this }
