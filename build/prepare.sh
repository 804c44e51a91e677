#!/bin/sh
# Build step run by Maven (antrun, phase generate-sources):
#  1. unpacks each AAR into its own folder and puts its jars on the class path,
#  2. makes R (app and libraries) and the resource package with Debian's aapt,
#  3. builds the MakSekure stand-in library (stubs/native) with gcc.
set -e
base="$1"; target="$2"; javahome="$3"
aars="$target/aars"; testaars="$target/test-aars"
classes="$target/classes"; testclasses="$target/test-classes"
mkdir -p "$classes" "$testclasses" "$target/generated-sources/r" "$target/native"

unpack() { # $1 folder of .aar files, $2 class folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
      done
      touch "$dir"
    fi
  done
}
unpack "$aars" "$classes"
unpack "$testaars" "$testclasses"

# aapt: the app's res first (it wins), then each library's res, sorted by name.
stamp="$target/aapt.stamp"
if [ ! -e "$stamp" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  resargs=""; pkgs=""
  for dir in $(ls -d "$aars"/*/ | sort); do
    [ -d "$dir/res" ] && resargs="$resargs -S $dir/res"
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
    fi
  done
  aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $resargs \
    -A "$base/src/main/assets" --extra-packages "${pkgs#:}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/village.ap_"
  touch "$stamp"
fi

lib="$target/native/libMakSekure.so"
src="$base/stubs/native/MakSekure.c"
if [ ! -e "$lib" ] || [ "$src" -nt "$lib" ]; then
  gcc -shared -fPIC -O2 -Wall -I"$javahome/include" -I"$javahome/include/linux" -o "$lib" "$src"
fi
