# Unzips the AARs' classes, links the app's resources with theirs; R.java and stubs go to gen.
set -e
cd target
args=()
pkgs=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] || continue
    # aapt v1 rejects the <id name="…"/> tag.
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    args+=(-S "$dir/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
mkdir -p gen && cp -r ../stubs/. gen/
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages "${pkgs#:}" -F res.apk
