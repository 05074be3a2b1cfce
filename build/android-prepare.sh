#!/usr/bin/env bash
# Does, for the plain-Maven build, what the Android Gradle plugin would: unpacks the AARs, links the
# resources with Debian's aapt (v1) and writes the R classes and Robolectric's test config.
# Called by pom.xml in generate-sources: android-prepare.sh <target dir> <generated R dir>
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1
gen=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$gen"

runtime=" $(tr ':' ' ' < "$target/aars-runtime.txt") "
resdirs=()
packages=()
for aar in $(tr ':' ' ' < "$target/aars-all.txt"); do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        # aapt v1 rejects three forms that newer AARs use; rewrite the unpacked copies only
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        # classes of test-only AARs (androidx.test:monitor) go to the test class path only
        case "$runtime" in
            *" $aar "*) out=$target/classes ;;
            *) out=$target/test-classes ;;
        esac
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"
        done
        touch "$dir/.unpacked"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
    if [ -f "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages+=("$pkg=$dir/R.txt")
    fi
done

# The app's resources come first, so they take precedence over the libraries' (aapt: left to right)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${resdirs[@]}" -A src/main/assets \
    -J "$gen" --output-text-symbols "$target" -F "$target/resources.ap_"

# Each library's R class: the names of its own R.txt with the ids aapt gave them in the app's table.
# They are compiled here, straight into target/classes, so that excluding the checked-in
# androidx/cardview/R.java from the app's sources doesn't exclude the generated one too.
librs=$target/generated-lib-r
rm -rf "$librs"
for entry in "${packages[@]}"; do
    pkg=${entry%%=*}
    [ "$pkg" = weldevik.speedq ] && continue
    out=$librs/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    awk -v pkg="$pkg" '
        FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; val[key] = substr($0, 4); next }
        { key = $2 " " $3; if (!(key in val)) next
          if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
          body[$2] = body[$2] "    public static " $1 " " $3 " = " val[key] ";\n" }
        END { print "package " pkg ";\n\npublic final class R {"
              for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
              print "}" }
    ' "$target/R.txt" "${entry#*=}" > "$out"
done
find "$librs" -name R.java > "$target/lib-r-sources.txt"
javac -nowarn -source 8 -target 8 -d "$target/classes" @"$target/lib-r-sources.txt" 2>&1 | grep -v '^warning: \[options\]' || true

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=weldevik.speedq
EOF
