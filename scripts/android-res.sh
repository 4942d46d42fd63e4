#!/usr/bin/env bash
# Unpacks the library AARs that Maven copied, rewrites the few library resources that Debian's aapt v1 can't read, links the
# app's res with every library's through aapt (framework-res.apk of API 29 as -I), writes R for the app
# and for each library package (scripts/gen_r.py), and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=${1:-target}
mkdir -p "$out" && out=$(cd "$out" && pwd)
libres=()
libdirs=()
mkdir -p "$out/test-classes/com/android/tools"
for aar in "$out"/aar/*.aar "$out"/aar-test/*.aar; do
  name=$(basename "$aar" .aar)
  d=$out/aar-x/$name
  [ -f "$d/classes.jar" ] || { mkdir -p "$d" && unzip -q -o "$aar" -d "$d"; }
  case "$aar" in
    # Test AARs go on the test class path as classes; the main ones are system dependencies in pom.xml.
    */aar-test/*) unzip -q -o "$d/classes.jar" -d "$out/test-classes" ;;
  esac
  libdirs+=("$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res=$out/aar-res/$name
  if [ ! -f "$res.done" ]; then
    rm -rf "$res" && mkdir -p "$res" && cp -r "$d/res/." "$res"
    find "$res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar" */>##g' {} +
    find "$res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    touch "$res.done"
  fi
  libres+=(-S "$res")
done
gen=$out/generated-sources/r
rm -rf "$gen" "$out/aapt" && mkdir -p "$gen" "$out/aapt"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/resources.ap_" -J "$out/aapt" --output-text-symbols "$out/aapt"
python3 scripts/gen_r.py "$out/aapt" "$gen" "${libdirs[@]}"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.melvobex.mudit.dslate
PROPS
