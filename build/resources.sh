#!/usr/bin/env bash
# Build step run by Maven (generate-sources): what the Android Gradle plugin would do for this app.
#  1. unpacks the AARs that maven-dependency-plugin copied to $B/aars: their classes into $B/classes
#     (androidx.test's into $B/test-classes), their res/ for aapt;
#  2. rewrites the few AAR res files that Debian's aapt 1 refuses (see the comments below);
#  3. runs aapt: R.java for the app, the com.ixvovo libraries and each AAR package, and the resource package;
#  4. writes com/android/tools/test_config.properties, through which Robolectric finds the manifest and resources.
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/aar"

pkgs="com.ixvovo.wmaformview:com.ixvovo.wmacommonkit"
res_args=()
for aar in "$B"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$B/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    case "$name" in monitor-*|espresso-*) out="$B/test-classes" ;; *) out="$B/classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ]; then
      # aapt 1: <id name=".."/> in values files -> <item type="id" .../>
      { grep -rl "<id name=" "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
      # aapt 1: android: attrs re-declared with a format inside declare-styleable (constraintlayout), and an
      # attr repeated within one declare-styleable
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r perl -0pi -e '
        s#<attr format="[^"]*" (name="android:[^"]*")#<attr $1#g;
        s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g;
        s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{ my ($o,$b,$c)=($1,$2,$3); my %s;
          $b =~ s/(\s*<attr name="([^"]+)"\s*\/>)/$s{$2}++ ? "" : $1/ge; "$o$b$c" }gse;'
      # aapt 1: layouts that name an id before it is declared (material) -> @+id
      find "$dir/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$pkg" in me.dm7.barcodescanner.*|'') ;; *) pkgs="$pkgs:$pkg" ;; esac
  fi
done

assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$ROOT/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$pkgs" -J "$B/generated-sources/r" -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.caldavel.unistyleapp
PROPS
