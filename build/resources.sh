#!/usr/bin/env bash
# Unpacks the AARs that the pom copied, puts their classes into target/classes (monitor's into the tests'
# class path), and writes every R class and the resource APK with aapt.
set -euo pipefail
aar=target/aar
mkdir -p target/classes target/generated-sources/r target/res-fixed
for file in "$aar"/*.aar target/aar-test/*.aar; do
  dir="${file%.aar}"
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
packages=com.kwad.sdk:androidx.camera.view:com.filter.camera.lite:app.resources:app.browser.core:media.gallery.ui.album:photo.editor.core.puzzle.ui:org.lorvaria.mediation.ssp
resdirs=()
for dir in "$aar"/*/; do
  name=$(basename "$dir")
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null || true
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  if [ -d "$dir/res" ]; then
    rm -rf "target/res-fixed/$name" && cp -r "$dir/res" "target/res-fixed/$name"
    find "target/res-fixed/$name" -name 'values*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    resdirs+=(-S "target/res-fixed/$name")
  fi
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${resdirs[@]}" --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app-res.apk
