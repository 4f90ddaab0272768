#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unpacks the aars' classes, compiles the app's
# and the libraries' resources with aapt into R classes and a resource apk, builds the asset
# database and the JNI library, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/android-gen
classes=target/classes
test_classes=target/test-classes
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen/res" "$gen/r" "$gen/r-app" "$gen/assets" "$gen/aar"
mkdir -p "$gen/res" "$gen/r" "$gen/r-app" "$gen/assets" "$gen/aar" "$gen/jni" "$gen/config/com/android/tools" "$classes" "$test_classes"

# 1. Classes of each aar: main ones beside the app's classes, test-only ones beside the tests.
res_args=()
packages=()
for aar in "$gen"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$gen/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$gen/aars/main/$name.aar" ]; then out=$classes; else out=$test_classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  [ -f "$gen/aars/main/$name.aar" ] || continue
  pkg=$(python3 build/aar_res.py package "$dir/AndroidManifest.xml")
  case "$pkg" in androidx.lifecycle.runtime|androidx.savedstate.ktx) ;; *) packages+=("$pkg") ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    python3 build/aar_res.py patch "$dir/res" "$gen/res/$name"
    res_args+=(-S "$gen/res/$name")
  fi
done

# 2. Assets, with the movie database built from its SQL.
cp -r src/main/assets/. "$gen/assets/"
mkdir -p "$gen/assets/db"
rm -f "$gen/assets/db/movies.db"
sqlite3 "$gen/assets/db/movies.db" < src/main/sql/movies.sql

# 3. Resources and R classes for the app and every library package; the app's R goes apart, since
# Kotlin is given that one alone.
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -A "$gen/assets" --extra-packages "$extra" \
  -J "$gen/r" -F "$gen/resources.ap_"
mkdir -p "$gen/r-app/com/good/theater/player"
mv "$gen/r/com/good/theater/player/R.java" "$gen/r-app/com/good/theater/player/"

# 4. The native library "sound" (VoiceUtils).
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$gen/jni/libsound.so" src/main/jni/sound.c

# 5. Where Robolectric finds the manifest, the resources and the R package.
cat > "$gen/config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$gen/resources.ap_
android_custom_package=com.good.theater.player
EOF
