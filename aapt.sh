#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs, makes R and resources.ap_ with aapt,
# and puts the AARs' classes on the main (compile scope) and test (test scope) classpaths.
set -e
rm -rf aar-x generated-sources/r
mkdir -p aar-x generated-sources/r classes test-classes
S=''; P=''
for scope in compile test; do
  for f in aar/$scope/*.aar; do
    d=aar-x/$scope/$(basename "$f" .aar)
    mkdir -p "$d"; (cd "$d" && jar xf "../../../$f")
    if [ $scope = compile ]; then
      [ -d "$d/res" ] && S="$S -S $d/res"
      P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
      out=classes
    else
      out=test-classes
    fi
    [ -f "$d/classes.jar" ] && (cd $out && jar xf "../$d/classes.jar" && rm -rf META-INF)
  done
done
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $S -I "$1" -J generated-sources/r -F resources.ap_
