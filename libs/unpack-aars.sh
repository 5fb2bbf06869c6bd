#!/usr/bin/env bash
# Unpacks every AAR that copy-dependencies put in TARGET/aar: its classes.jar and libs/*.jar into
# TARGET/classes (this module's jar), its res/ into TARGET/res/<artifact> for the app's aapt link,
# with the four rewrites Debian's aapt v1 needs to read them. TARGET/res/packages.txt lists
# "<res dir> <package>" for each library that has resources.
set -euo pipefail
target=$(cd "$1" && pwd)
rm -rf "$target/aar-x" "$target/res"
mkdir -p "$target/aar-x" "$target/res" "$target/classes"
: > "$target/res/packages.txt"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x="$target/aar-x/$name"
  mkdir -p "$x"
  (cd "$x" && jar xf "$aar")
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$target/classes" && jar xf "$j")
  done
  pkg=$(tr '\n' ' ' < "$x/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    cp -r "$x/res" "$target/res/$name"
    echo "$target/res/$name $pkg" >> "$target/res/packages.txt"
  fi
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
find "$target/classes/META-INF" -maxdepth 1 \( -name '*.SF' -o -name '*.RSA' -o -name '*.DSA' \) -delete 2>/dev/null || true
# N1: <id name="x"/> in values files
find "$target/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e 's/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g'
# N2: no format= on android: attrs inside declare-styleable
find "$target/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g'
# N3: "@id/ -> "@+id/ in layout, xml and menu files
find "$target/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' -o -path '*/menu*/*.xml' \) -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
# N4: android:lStar (API 31) is put back into R.styleable.ColorStateListItem after linking
find "$target/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e 's/\s*<attr name="android:lStar"\s*\/>//g'
