#!/usr/bin/env bash
# 1) Unpack every AAR copied by maven-dependency-plugin (target/aar-files/{main,test}):
#    classes.jar and libs/*.jar go into target/classes (test AARs: target/test-classes),
#    res/, assets/, AndroidManifest.xml, R.txt into target/aars/{main,test}/<group>/<artifact>/<version>.
# 2) Link app + AAR resources with Debian's aapt: R.java for the app package and for every AAR
#    package that has resources (same ids, like AGP's non-namespaced R classes), a resource apk,
#    and com/android/tools/test_config.properties for Robolectric.
# 3) Copy src/main/java into MAIN_SRC_DIR less the paths in tools/excluded-sources.txt (files that
#    don't compile yet); the compilers read that copy.
set -euo pipefail
: "${PROJECT_DIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}"
MANIFEST=${MANIFEST:-$PROJECT_DIR/src/main/AndroidManifest.xml}
RES=${RES:-$PROJECT_DIR/src/main/res}
ASSETS=${ASSETS:-$PROJECT_DIR/src/main/assets}
OUT=$BUILD_DIR/android
GEN=$BUILD_DIR/generated-sources/r
TESTCLASSES=$BUILD_DIR/test-classes
mkdir -p "$OUT" "$GEN" "$TESTCLASSES/com/android/tools" "$OUT/assets"

unpack() { # scope classesdir
  local src=$BUILD_DIR/aar-files/$1 dst=$BUILD_DIR/aars/$1 cls=$2 n=0
  [ -d "$src" ] || return 0
  mkdir -p "$cls"
  while IFS= read -r aar; do
    local rel=${aar#$src/}; local d=$dst/${rel%/*}
    [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$cls"
    done
    # aapt (v1) does not know the <id name=".."/> shorthand that newer AARs use, and Debian's
    # framework-res.apk (API 29) has no android:lStar (API 31)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -name '*.xml' -exec sed -i -E -e 's#[[:space:]]android:lStar="[^"]*"##g' -e 's#<attr (format="[a-z]+" )?name="android:lStar"( format="[a-z]+")?[[:space:]]*/>##g' {} +
    fi
    touch "$d/.done"; n=$((n+1))
  done < <(find "$src" -name '*.aar' | sort)
  echo "android-prepare: unpacked $n new AAR(s) of scope $1"
}
if [ -n "${MAIN_SRC_DIR:-}" ]; then
  rm -rf "$MAIN_SRC_DIR"; mkdir -p "$MAIN_SRC_DIR"
  cp -pr "$PROJECT_DIR/src/main/java/." "$MAIN_SRC_DIR/"
  n=0
  while IFS= read -r x; do
    x=${x%%#*}; x=${x%"${x##*[![:space:]]}"}
    [ -n "$x" ] || continue
    rm -rf "${MAIN_SRC_DIR:?}/$x"; n=$((n+1))
  done < "$PROJECT_DIR/tools/excluded-sources.txt"
  echo "android-prepare: $(find "$MAIN_SRC_DIR" -type f | wc -l) source files, $n excluded paths"
fi

unpack main "$BUILD_DIR/classes"
unpack test "$BUILD_DIR/test-classes"

stamp=$OUT/.stamp
if [ -f "$stamp" ] && [ -z "$(find "$MANIFEST" "$RES" "$BUILD_DIR/aars" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android-prepare: resources up to date"; exit 0
fi

res_args=(-S "$RES")
pkgs=()
while IFS= read -r d; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done < <(find "$BUILD_DIR/aars/main" "$BUILD_DIR/aars/test" -name AndroidManifest.xml -printf '%h\n' 2>/dev/null | sort)
[ -d "$ASSETS" ] && cp -r "$ASSETS/." "$OUT/assets/"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" -I "$FRAMEWORK_RES" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -A "$OUT/assets" -F "$OUT/resources.ap_"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
# an R class that the sources already contain (checked-in R.java) wins over the generated one
if [ -n "${MAIN_SRC_DIR:-}" ]; then
  (cd "$GEN" && find . -name R.java) | while IFS= read -r r; do
    if [ -f "$MAIN_SRC_DIR/$r" ]; then echo "android-prepare: keeping checked-in ${r#./}"; rm "$GEN/$r"; fi
  done
fi

cat > "$TESTCLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$APP_PACKAGE
PROPS
touch "$stamp"
echo "android-prepare: $(find "$GEN" -name R.java | wc -l) R.java files, $(( ${#res_args[@]} / 2 )) res dirs"
