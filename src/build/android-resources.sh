#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): what the Android Gradle plugin would do for this app.
#  - unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) onto the class path
#    (target/classes), its res/ into the resource merge;
#  - unpacks the map SDK's classes of its obfuscated package (see below);
#  - merges the map SDK jar's assets/ with the app's own into target/merged-assets, as an app's build packs them;
#  - runs Debian's aapt v1 once: R for com.zallerix.map and every library package, and the resource package;
#  - writes com/android/tools/test_config.properties, from which Robolectric reads the app.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars"
unpacked="$target/aar-unpacked"
merged="$target/merged-assets"
rm -rf "$unpacked" "$target/generated-sources/r" "$merged"
mkdir -p "$unpacked" "$merged" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$unpacked/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  # The support library's resources are AndroidX's under the old names: only its classes are wanted.
  case $name in support-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 knows ids declared as <item type="id">, not the newer <id> tag.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# The map SDK keeps classes in a package whose name is no Java identifier (com.amap.api.col.3nl); javac
# does not look them up inside a jar, but does in a folder: they are unpacked next to the other classes.
# Its assets/ (the SDK's resource package autonavi_Resource1_1_0.png, icons, shaders) go into the app's
# assets, which the SDK opens through the app's AssetManager; the app's own files come last and win.
for jar in "$target"/map-sdk/*.jar; do
  unzip -q -o "$jar" 'com/amap/api/col/3nl/*' -d "$target/classes"
  unzip -q -o "$jar" 'assets/*' -d "$unpacked/map-sdk"
  cp -R "$unpacked/map-sdk/assets/." "$merged"
done
[ -d "$base/src/main/assets" ] && cp -R "$base/src/main/assets/." "$merged"

# Test-only AARs (Robolectric's androidx.test): classes for the test class path.
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -q -o -d "$unpacked/test" "$aar" classes.jar
  unzip -q -o "$unpacked/test/classes.jar" -d "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -A "$merged" \
  --extra-packages "$extra" \
  -I "$framework" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$merged
android_custom_package=com.zallerix.map
EOF
