#!/usr/bin/env bash
# The resource step (run by exec-maven-plugin in generate-sources):
# unpacks the AARs (classes into target/classes), rewrites their res for Debian's aapt, compiles the app's
# resources with aapt against framework-res.apk, keeps aapt's R.java of the library packages only, checks the
# hand-written R ids against aapt's R.txt and writes Robolectric's test_config.properties.
# Usage: android-res.sh <basedir> <targetdir> <android-all.jar>
set -euo pipefail
base=$1; target=$2; androidall=$3
fwres=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
assets=$base/src/main/assets
aapt=$target/aapt
mkdir -p "$target/classes" "$target/aars" "$aapt" "$target/test-classes/com/android/tools" "$assets"
command -v aapt >/dev/null || { echo "android-res.sh: aapt missing (apt-get install -y aapt android-framework-res)"; exit 1; }

# 1. AARs: unzip (jetified where needed), classes into target/classes
resdirs=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar")
    if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -ac 'android/support/' >/dev/null; then
      # a library still built on the support library: Jetifier rewrites it to androidx
      java -cp "$(ls "$target"/jetifier/*.jar | paste -sd: -)" "$base/src/build/Jetify.java" "$aar" "$dir.jetified.aar" 2>/dev/null
      (cd "$dir" && unzip -qo "$dir.jetified.aar")
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if [ ! -f "$jar.unpacked" ]; then (cd "$target/classes" && unzip -qo "$jar"); touch "$jar.unpacked"; fi
  done
  [ -d "$dir/res" ] && resdirs+=("$dir/res")
done

# 2. AAR res rewritten for aapt1 (only when the set of AARs changed)
stamp=$(ls "$target"/aar-files | md5sum | cut -c1-32)
if [ ! -f "$aapt/aar-res/.stamp-$stamp" ]; then
  rm -rf "$aapt/aar-res"
  java "$base/src/build/AarResCompat.java" "$aapt/aar-res" "${resdirs[@]}"
  touch "$aapt/aar-res/.stamp-$stamp"
fi

# 3. framework attrs newer than framework-res.apk (API 29), with their real ids from android-all
if [ ! -f "$aapt/framework-stub.apk" ]; then
  stub=$aapt/framework-stub
  rm -rf "$stub"; mkdir -p "$stub/res/values"
  aapt dump resources "$fwres" 2>/dev/null | awk '/spec resource 0x0101/ {sub(/^.*:attr\//,""); sub(/:.*$/,""); print}' | sort -u > "$stub/have.txt"
  javap -cp "$androidall" -constants 'android.R$attr' | awk '/public static final int .* = / {gsub(/;/,""); print $5, $7}' | sort > "$stub/all.txt"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$stub/AndroidManifest.xml"
  {
    echo '<resources>'
    join -v1 "$stub/all.txt" "$stub/have.txt" | while read -r n id; do
      case "$n" in pathAdvancedPattern|systemUserOnly) continue;; esac
      printf '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$n" "$id"
    done
    echo '</resources>'
  } > "$stub/res/values/attrs.xml"
  aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -I "$fwres" -F "$aapt/framework-stub.apk"
fi

# 4. the app's resources: app res first, then each AAR's
sargs=(-S "$res")
for d in "$aapt"/aar-res/*/res; do sargs+=(-S "$d"); done
pkgs=$(for d in "$target"/aars/*/; do [ -f "$d/AndroidManifest.xml" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done | sort -u | paste -sd: -)
rm -rf "$aapt/r-all"; mkdir -p "$aapt/r-all"
set +e
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$fwres" -I "$aapt/framework-stub.apk" "${sargs[@]}" \
  -A "$assets" -J "$aapt/r-all" -F "$aapt/resources.ap_" --output-text-symbols "$aapt" \
  --extra-packages "$pkgs" > "$aapt/aapt.log" 2>&1
rc=$?
set -e
grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' -e '^$' "$aapt/aapt.log" | head -60 || true
[ $rc -eq 0 ] || { echo "android-res.sh: aapt failed ($rc)"; exit $rc; }

# 5. R.java of packages without a hand-written R (the AARs)
rm -rf "$target/generated-sources/aar-r"; mkdir -p "$target/generated-sources/aar-r"
(cd "$aapt/r-all" && find . -name R.java) | while read -r f; do
  [ -f "$base/src/main/java/$f" ] || { mkdir -p "$target/generated-sources/aar-r/$(dirname "$f")"; cp "$aapt/r-all/$f" "$target/generated-sources/aar-r/$f"; }
done

# 6. hand-written ids against aapt's R.txt (anim and attr cannot be pinned with aapt1; styleable is not pinned)
python3 - "$aapt/R.txt" $(find "$base/src/main/java" -name R.java) <<'PY'
import re, sys
have = {}
for line in open(sys.argv[1]):
    p = line.split()
    if len(p) == 4 and p[0] == 'int':
        have[(p[1], p[2])] = int(p[3], 16)
bad = 0
for path in sys.argv[2:]:
    src = open(path, encoding='utf-8').read()
    pkg = re.search(r'package\s+([\w.]+)', src).group(1)
    cls = None
    for line in src.splitlines():
        m = re.search(r'class\s+(\w+)\s*\{', line)
        if m:
            cls = m.group(1)
            continue
        m = re.search(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cls not in ('anim', 'attr', 'styleable', 'R'):
            want = int(m.group(2), 0)
            got = have.get((cls, m.group(1)))
            if got != want:
                bad += 1
                if bad <= 40:
                    print(f'{pkg}.R.{cls}.{m.group(1)} is 0x{want:08x} by hand but aapt gave '
                          + (f'0x{got:08x}' if got is not None else 'nothing') + ' (pin it in res/values/public.xml)')
if bad:
    print(f'android-res.sh: {bad} hand-written ids differ from the resource table')
    sys.exit(1)
PY

# 7. Robolectric's resource config
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$manifest
android_resource_apk=$aapt/resources.ap_
android_merged_assets=$assets
android_custom_package=com.prisavia.shimeji
EOT
