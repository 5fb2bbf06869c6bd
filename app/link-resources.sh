#!/usr/bin/env bash
# Links src/main/res with every library's res/ in one Debian aapt (v1) call against the framework
# of API 29; writes R.java for the app, for the SDK's R packages and for each library package,
# the resources apk, and the file Robolectric reads to find the manifest and resources.
# Usage: link-resources.sh ROOT PACKAGES_TXT TARGET
set -euo pipefail
root=$(cd "$1" && pwd); packages="$2"; target="$3"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/generated-test-resources/robolectric/com/android/tools"
framework=/usr/share/android-framework-res/framework-res.apk
extra="us.zoom.videomeetings:us.zoom.core"
args=(-S "$root/src/main/res")
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
while read -r dir pkg; do
  args+=(-S "$dir"); extra="$extra:$pkg"
done < "$packages"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
# javadoc makes the R files large: strip it; put android:lStar back into ColorStateListItem
find "$gen" -name R.java -print0 | xargs -0 perl -0pi -e '
  s{/\*\*.*?\*/\n?}{}gs;
  if (/int\[\] ColorStateListItem = \{\s*([^}]*)\}/) {
    my @old = map { s/\s//gr } grep { /\S/ } split /,/, $1;
    my @v = sort { hex($a) <=> hex($b) } (@old, "0x01010647");
    my %at; $at{$v[$_]} = $_ for 0..$#v;
    my $list = join(", ", @v);
    s/int\[\] ColorStateListItem = \{\s*[^}]*\}/int[] ColorStateListItem = {\n            $list\n        }/;
    s/(int ColorStateListItem_\w+\s*=\s*)(\d+);/$1 . $at{$old[$2]} . ";"/ge;
    s/(\n(\s*)public static (final )?int ColorStateListItem_)/\n$2public static $3int ColorStateListItem_android_lStar=$at{"0x01010647"};$1/;
  }'
cat > "$target/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.cysadex.cp.SonicNet_724
android_merged_assets=$root/src/main/assets
PROPS
