#!/usr/bin/env bash
# Android resources for a Maven + Robolectric build, run by exec-maven-plugin in generate-sources
# after maven-dependency-plugin copied every AAR (all scopes, transitive) to target/aars/:
#   1. each AAR's classes.jar (and libs/*.jar) is unpacked into target/classes, so AAR classes
#      are on the compile and test class path;
#   2. one aapt run over the app's res and every AAR's res writes R.java for the app package and
#      every library package (all with the same ids) and target/resources.ap_ (the compiled
#      resources + binary manifest that Robolectric's binary resources mode loads);
#   3. target/test-classes/com/android/tools/test_config.properties points Robolectric at it.
# Needs the Debian packages aapt and android-framework-res, and unzip (or else the JDK's jar).
# Usage: android-res.sh <basedir> <build-dir>
set -euo pipefail

BASEDIR=$(cd "${1:-.}" && pwd)
TARGET=$(mkdir -p "${2:-$BASEDIR/target}" && cd "${2:-$BASEDIR/target}" && pwd)
AAPT=${AAPT:-aapt}
JAR=${JAR:-jar}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
STAMP=$TARGET/android-res.stamp

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Nothing changed since the last run: keep its output.
if [ -f "$STAMP" ] && [ -z "$(find "$MANIFEST" "$APP_RES" "$TARGET/aars" "$0" $([ -d "$APP_ASSETS" ] && echo "$APP_ASSETS") -newer "$STAMP" | head -1)" ]; then
  exit 0
fi

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$TARGET/classes" "$TARGET/test-classes/com/android/tools"
rm -rf "$GEN" "$TARGET/aar" "$TARGET/res" && mkdir -p "$GEN" "$TARGET/aar" "$TARGET/res/ids/values"

# aapt 1 has no "navigation" resource type: use a copy of the app's res with res/navigation*/
# moved to res/xml*/ and @navigation/ rewritten to @xml/ (NavInflater does not care about the
# type); R.navigation is put back into the app's R.java further down.
app_res=$TARGET/res/app
cp -r "$APP_RES" "$app_res"
nav_names=()
for d in "$app_res"/navigation*; do
  [ -d "$d" ] || continue
  x=$app_res/xml${d#"$app_res"/navigation}
  mkdir -p "$x"
  for g in "$d"/*.xml; do nav_names+=("$(basename "$g" .xml)"); mv "$g" "$x/"; done
  rmdir "$d"
done
[ ${#nav_names[@]} -eq 0 ] || find "$app_res" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +

res_args=(-S "$app_res")      # first -S wins over later ones (app over libraries)
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
pkgs=()
unpack() {  # unpack <zip> <dir>: unzip is much faster than starting jar 100 times
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}
for f in "$TARGET"/aars/*.aar; do
  aar=$TARGET/aar/$(basename "$f" .aar)
  mkdir -p "$aar" && unpack "$f" "$aar"
  for j in "$aar/classes.jar" "$aar"/libs/*.jar; do
    if [ -f "$j" ]; then unpack "$j" "$TARGET/classes"; fi
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # AARs are built for aapt 2; make their values readable by aapt 1:
    # <id name=x/> -> <item type="id" name=x/>, and no format= on android: attrs in styleables.
    find "$aar/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$aar/res")
  fi
  [ -d "$aar/assets" ] && asset_args+=(-A "$aar/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF"

# aapt 2 accepts @id/x ahead of the @+id/x that creates it; aapt 1 does not. Declare every
# @+id of the app and the libraries up front.
{
  echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res_args[i]}" || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$TARGET/res/ids/values/ids.xml"
res_args+=(-S "$TARGET/res/ids")

# App R ids are constants (switch/case on R.id works); the library R classes get the same ids.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -F "$APK"

# Put R.navigation.<graph> back, with the id aapt gave R.xml.<graph>.
if [ ${#nav_names[@]} -gt 0 ]; then
  r_java=$GEN/${app_pkg//.//}/R.java
  {
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${nav_names[@]}" | sort -u); do
      sed -n '/class xml {/,/^    }/p' "$r_java" | grep -m1 -E " $n=0x"
    done
    echo "    }"
    echo "}"
  } > "$r_java.nav"
  sed -i '$ d' "$r_java"   # drop R's closing brace
  cat "$r_java.nav" >> "$r_java" && rm "$r_java.nav"
fi

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
EOF
touch "$STAMP"
