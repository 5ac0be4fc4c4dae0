#!/usr/bin/env bash
# Does for Maven what the Android build would: unpacks the AARs that maven-dependency-plugin copied
# into target/aar (their classes onto the class paths), links the app's resources with theirs
# through Debian's aapt into R.java and a resource APK, gives each library package whose code reads
# its own R a small R of the same ids, and tells Robolectric where the manifest and APK are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/r
rm -rf "$target/aar/x" "$gen"
mkdir -p "$target/aar/x" "$target/classes" "$target/test-classes/com/android/tools" "$gen"

libres=()
libpackages=()
for scope in main test; do
    into=$target/classes
    [ "$scope" = test ] && into=$target/test-classes
    for aar in "$target/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$into"
        done
        if [ "$scope" = main ]; then
            [ -d "$dir/res" ] && libres+=(-S "$dir/res")
            # androidx.cardview keeps the R.java that is in the source tree
            package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
            if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
                libpackages+=("$package:$dir/R.txt")
            fi
        fi
    done
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_"

# the libraries' R classes extend the app's, so their inner classes may not be final
app=$gen/com/quanerel/cricboss/R.java
sed -i 's/public static final class /public static class /' "$app"
for entry in "${libpackages[@]}"; do
    package=${entry%%:*}
    dir=$gen/${package//.//}
    mkdir -p "$dir"
    {
        echo "package $package;"
        echo "public final class R {"
        for type in $(awk '{print $2}' "${entry#*:}" | sort -u); do
            echo "    public static final class $type extends com.quanerel.cricboss.R.$type {}"
        done
        echo "}"
    } > "$dir/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.quanerel.cricboss
EOF
