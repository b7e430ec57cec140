#!/usr/bin/env bash
# Fetches the AndroidX AARs, unpacks their classes, resources and manifests under target/aar,
# and runs Debian's aapt over the app's and the AARs' resources: every R class goes to
# target/generated-sources/r, the resource APK and Robolectric's test_config.properties to target/.
set -euo pipefail
cd "$(dirname "$0")/.."
AARS="androidx.fragment:fragment:1.3.6 androidx.activity:activity:1.2.4 androidx.core:core:1.5.0
androidx.lifecycle:lifecycle-runtime:2.3.1 androidx.lifecycle:lifecycle-runtime-ktx:2.3.1
androidx.lifecycle:lifecycle-viewmodel:2.3.1 androidx.lifecycle:lifecycle-livedata-core:2.3.1
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1 androidx.savedstate:savedstate:1.1.0
androidx.loader:loader:1.0.0 androidx.viewpager:viewpager:1.0.0 androidx.customview:customview:1.0.0
androidx.recyclerview:recyclerview:1.2.1 androidx.swiperefreshlayout:swiperefreshlayout:1.1.0
androidx.coordinatorlayout:coordinatorlayout:1.1.0 androidx.arch.core:core-runtime:2.1.0
androidx.versionedparcelable:versionedparcelable:1.1.0 androidx.interpolator:interpolator:1.0.0
androidx.test:monitor:1.8.0"
out=target/aar
mkdir -p "$out" target/generated-sources/r
res_args=() packages=app.chat
for gav in $AARS; do
  name=$(echo "$gav" | cut -d: -f2)
  dir="$out/$name"
  if [ ! -f "$dir/classes.jar" ]; then
    mvn -q dependency:copy -Dartifact="$gav:aar" -DoutputDirectory="$out" -Dmdep.stripVersion=true
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$out/$name.aar" -d "$dir"
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  [ "$name" = monitor ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
mkdir -p target/test-config/com/android/tools
cat > target/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=ru.ixnoria.ultra
PROPS
