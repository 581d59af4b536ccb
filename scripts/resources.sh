#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and runs aapt once for
# the app and every AAR: it writes R.java for each package and the resource apk Robolectric reads.
# Arguments: <folder of the .aar files> <folder for R.java> <classes folder> <apk to write>
set -euo pipefail
aars=$1 gen=$2 classes=$3 apk=$4
framework=/usr/share/android-framework-res/framework-res.apk
res=() packages=()
mkdir -p "$gen" "$classes"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  values=$dir/res/values/values.xml
  if [ -f "$values" ]; then
    # aapt 1 reads ids only as items, takes no format on a framework attr, and Debian's
    # framework-res (Android 10) lacks lStar.
    sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e '/<attr name="android:lStar"\/>/d' "$values"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets "${extra[@]}" -I "$framework" -J "$gen" -F "$apk"
