/* Stand-in for the native libraries of the map SDK (libcarto_mobile_sdk, libneshan_mobile_sdk),
   which MainActivity loads with System.loadLibrary: the build compiles this empty file into both,
   so that the calls succeed where the app runs here. The Kotlin stand-ins need no native code. */
