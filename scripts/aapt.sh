#!/usr/bin/env bash
# Resource step of the Maven build (run from maven-antrun-plugin in generate-sources).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}   $3 = app package
#   $4 = the project's own library packages whose code reads their R (colon-separated, optional)
# Inputs : AAR files copied by maven-dependency-plugin:copy-dependencies into
#          $2/aar/main-files (compile+runtime scope) and $2/aar/test-files (all scopes)
# Outputs: $2/aar/{main,test}/<artifactId-version>/   expanded AARs (classes.jar then unzipped by antrun)
#          $2/generated-sources/r/**/R.java           app R + one R per library package
#          $2/resources.ap_                           aapt-built resource apk for Robolectric
#          $2/test-classes/com/android/tools/test_config.properties
# Env    : AAPT (default aapt), ANDROID_FRAMEWORK_RES (default Debian's API 29 framework-res.apk)
#          R_MODE=stubs (default) library R classes are empty subclasses of the app's R classes
#          R_MODE=extra            aapt --extra-packages: full R copy per library (~140 MB of R.java, javac +25 s)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd); APP_PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
R_MODE=${R_MODE:-stubs}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

rm -rf "$GEN" "$APK"; mkdir -p "$GEN"

unpack() { # $1=archive $2=dest
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1"); fi
}

# 1. Expand every AAR into its own directory: aar/<scope>/<artifactId-version>/
for scope in main test; do
  rm -rf "$OUT/aar/$scope"; mkdir -p "$OUT/aar/$scope"
  [ -d "$OUT/aar/$scope-files" ] || continue
  for f in "$OUT/aar/$scope-files"/*.aar; do
    [ -e "$f" ] || continue
    # test-files holds every scope; keep only the AARs that are not main dependencies
    if [ "$scope" = test ] && [ -e "$OUT/aar/main-files/$(basename "$f")" ]; then continue; fi
    d="$OUT/aar/$scope/$(basename "$f" .aar)"; mkdir -p "$d"
    unpack "$f" "$d"
  done
done
LIBS=$OUT/aar/main

# 2. Rewrite AAPT2-only constructs in *library* resources so that aapt v1 (API 29) accepts them
# 2a. <macro name="x">?attr/y</macro> + @macro/x (material 1.7+): expand inline, drop definitions
for lib in "$LIBS"/*/; do
  [ -d "$lib/res" ] || continue
  macros=$(find "$lib/res" -path '*/res/values*' -name '*.xml' -exec cat {} + \
    | sed -n -E 's#.*<macro name="([A-Za-z0-9_]+)">([^<|&]*)</macro>.*#s|@macro/\1\\b|\2|g#p')
  [ -n "$macros" ] || continue
  find "$lib/res" -name '*.xml' -print0 | xargs -0 -r sed -i -e "$macros" -e '/<macro name=.*<\/macro>/d'
done
# 2b. dirs qualified for API > 29 (values-v31, color-v31, ...) reference framework resources that
#     API 29 lacks (@android:color/system_neutral1_1000, ...): drop them (Robolectric then uses the
#     unqualified defaults even on SDK 35)
find "$LIBS" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regextype posix-extended \
  -regex '.*-v(3[0-9]|[4-9][0-9])$' -prune -exec rm -rf {} +
# 2c. values: <id name="x"/>                 -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#             <attr name="android:x" format> -> format dropped              ("Attribute android:x has already been defined")
#             <dimen name="x">30%</dimen>    -> <item type="dimen" format="fraction">  ("Fraction types not allowed")
find "$LIBS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/ s/[[:space:]]format="[^"]*"//' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
# 2d. layouts etc.: @id/x used before its @+id/x -> @+id/x    ("No resource found that matches the given name")
find "$LIBS" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#"@id/#"@+id/#g'
# 2e. android:X attrs unknown to API 29 (core 1.7+: android:lStar in declare-styleable ColorStateListItem):
#     <attr name="android:X"/> -> local attr "android_X" (R.styleable field name is the same,
#     <Styleable>_android_X, so library bytecode still links); <item name="android:X">..</item> dropped
fw_attrs=$OUT/aar/framework-attrs.txt
"$AAPT" dump resources "$FRAMEWORK" 2>/dev/null \
  | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$fw_attrs"
mapfile -t missing < <(find "$LIBS" -path '*/res/values*' -name '*.xml' -print0 \
  | xargs -0 -r grep -ohE '<(attr|item) name="android:[A-Za-z0-9_]+"' | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' \
  | sort -u | comm -23 - "$fw_attrs")
if [ ${#missing[@]} -gt 0 ]; then
  echo "aapt: android attrs unknown to API 29, rewritten: ${missing[*]}"
  sed_args=()
  for a in "${missing[@]}"; do
    sed_args+=(-e "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"float|integer|boolean|color|dimension|reference|string\"/>#g"
               -e "/<item name=\"android:$a\">.*<\/item>/d")
  done
  find "$LIBS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i "${sed_args[@]}"
fi

# 3. Resource dirs (app first = highest priority for aapt v1) and library packages (from AAR manifests)
res_args=(-S "$BASE/src/main/res")
pkgs=()
for dir in $(find "$LIBS" -mindepth 1 -maxdepth 1 -type d | sort); do
  man=$dir/AndroidManifest.xml
  [ -f "$man" ] || continue
  pkg=$(tr '\n' ' ' < "$man" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
[ -n "${4:-}" ] && IFS=: read -r -a own <<< "$4" && pkgs+=("${own[@]}")
mapfile -t pkgs < <(printf '%s\n' "${pkgs[@]}" | sort -u)

asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
extra_args=()
[ "$R_MODE" = extra ] && extra_args=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")

# 4. aapt v1: app R.java + resource apk (resources.arsc, binary XML, manifest, assets)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --custom-package "$APP_PKG" "${extra_args[@]}" \
  -F "$APK"

# 5. R_MODE=stubs: library bytecode does getstatic <libpkg>/R$<type>.<name>; JVM field resolution also
#    searches superclasses, so "class <libpkg>.R.<type> extends <app>.R.<type> {}" is all that is needed.
if [ "$R_MODE" = stubs ]; then
  APP_R=$GEN/${APP_PKG//.//}/R.java
  sed -i 's/public static final class /public static class /' "$APP_R"
  mapfile -t types < <(sed -n 's/^ *public static class \([A-Za-z0-9_]*\) .*/\1/p' "$APP_R")
  for pkg in "${pkgs[@]}"; do
    f=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$f")"
    {
      echo "package $pkg;"
      echo "/** Generated by scripts/aapt.sh: $pkg resources live in the app's table ($APP_PKG.R). */"
      echo "public final class R {"
      echo "    private R() {}"
      for t in "${types[@]}"; do echo "    public static final class $t extends $APP_PKG.R.$t {}"; done
      echo "}"
    } > "$f"
  done
fi

# 6. Robolectric "build system API" (org.robolectric.internal.DefaultManifestFactory in 4.18.1 reads exactly
#    these three keys; android_merged_assets/android_merged_resources are ignored - assets go inside the apk)
cfg=$OUT/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, ${#pkgs[@]} library R packages (R_MODE=$R_MODE) -> $APK"
