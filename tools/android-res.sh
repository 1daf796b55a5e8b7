#!/usr/bin/env bash
# Android resource/AAR step for a plain-Maven build (no Gradle, no Android SDK).
# Adapted from the recipe in ../shared/android-build.
# Called by exec-maven-plugin at generate-sources:
#   android-res.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK R_PACKAGE
# (the manifest package is com.seldefen.reader; the app's R class lives in R_PACKAGE)
# Inputs written earlier in the same phase by maven-dependency-plugin:build-classpath:
#   BUILD_DIR/aar-main.path  (':'-separated paths of compile+runtime scope AARs)
#   BUILD_DIR/aar-test.path  (':'-separated paths of test scope AARs)
# Outputs:
#   BUILD_DIR/aar/<name>/...          each AAR unzipped
#   BUILD_DIR/classes/                classes.jar (+ libs/*.jar) of main AARs, unzipped
#   BUILD_DIR/test-classes/           classes.jar of test AARs, unzipped
#   BUILD_DIR/generated-sources/r/    R.java for APP_PACKAGE and each library package
#   BUILD_DIR/app-resources.ap_       compiled resources (resources.arsc + binary manifest + res/)
set -euo pipefail

base=$1 target=$2 framework=$3 app_pkg=$4
aapt=${AAPT:-aapt}
aars=$target/aar gen=$target/generated-sources/r

mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes"

res_args=() lib_pkgs=() lib_assets=()

explode() { # $1 = path list file, $2 = class output dir, $3 = collect resources (1/0)
  [ -s "$1" ] || return 0
  local aar name dir pkg jar
  while IFS= read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    [ "$3" = 1 ] || continue
    [ -d "$dir/assets" ] && lib_assets+=(-A "$dir/assets")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 only knows <item type="id" name="x"/>; newer AARs use aapt2's <id name="x"/>
      # framework-res.apk is API 29: android:lStar (API 31, in androidx.core >= 1.7 ColorStateListItem)
      # is unknown to it -> declare a local attr "android_lStar" so R keeps ColorStateListItem_android_lStar
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
      res_args+=(-S "$dir/res")
    fi
    # a library gets an R class when its R.txt lists symbols (what Gradle would generate)
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && lib_pkgs+=("$pkg")
    fi
  done < <(tr ':' '\n' < "$1")
}

explode "$target/aar-main.path" "$target/classes" 1
explode "$target/aar-test.path" "$target/test-classes" 0

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
assets+=("${lib_assets[@]}")

extra=()
[ ${#lib_pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${lib_pkgs[*]}")")

rm -rf "$gen" && mkdir -p "$gen"
set -x
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$framework" \
  -J "$gen" \
  --custom-package "$app_pkg" \
  "${extra[@]}" \
  -F "$target/app-resources.ap_"
