#!/usr/bin/env python3
"""Android resources for the Maven build (Debian's aapt v1; see shared/BUILD-NOTES.md).

android-res.py <dir of the .aar files> <target dir> <app package>
- puts each AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc and Robolectric see them;
- copies each AAR's res/ with the few rewrites aapt v1 needs, and runs one `aapt package` over the app's
  src/main/res and them: R.java for the app and every library package, and target/resources.ap_;
- writes com/android/tools/test_config.properties, which Robolectric reads in its default (binary) mode.
"""
import os, re, shutil, subprocess, sys, zipfile

aars, target, app_package = sys.argv[1:4]
classes = os.path.join(target, "classes")
res_out = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
framework = "/usr/share/android-framework-res/framework-res.apk"


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # a declare-styleable may not redefine the format of an android: attribute for aapt v1
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    return text


def copy_res(src, dst):
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for name in files:
            with open(os.path.join(root, name), "rb") as f:
                data = f.read()
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if os.path.basename(root).startswith("values"):
                    text = rewrite_values(text)
                else:
                    text = re.sub(r'"@id/', '"@+id/', text)
                data = text.encode("utf-8")
            with open(os.path.join(dst, rel, name), "wb") as f:
                f.write(data)


packages, res_dirs = [], []
shutil.rmtree(res_out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
for file in sorted(os.listdir(aars)):
    if not file.endswith(".aar"):
        continue
    name = file[:-4]
    aar = os.path.join(target, "aars-unpacked", name)
    if not os.path.isdir(aar):
        with zipfile.ZipFile(os.path.join(aars, file)) as z:
            z.extractall(aar)
    manifest = os.path.join(aar, "AndroidManifest.xml")
    if not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    jars = [os.path.join(aar, "classes.jar")]
    libs = os.path.join(aar, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist()
                                        if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
        copy_res(os.path.join(aar, "res"), os.path.join(res_out, name))
        res_dirs.append(os.path.join(res_out, name))
    if package != app_package:
        packages.append(package)

# aapt v1 lets a later file of the same res/ folder silently replace a value of the same name: refuse it
seen = {}
for values in sorted(os.listdir("src/main/res")):
    if values.startswith("values"):
        for name in sorted(os.listdir(os.path.join("src/main/res", values))):
            text = open(os.path.join("src/main/res", values, name), encoding="utf-8").read()
            for kind, res in re.findall(r'<(string|color|dimen|integer|bool|style|string-array|plurals)\s[^>]*?name="([^"]+)"', text):
                key = (values, kind, res)
                if key in seen:
                    sys.exit("duplicate resource %s/%s in %s and %s" % (kind, res, seen[key], name))
                seen[key] = name

os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
       "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]
cmd += ["-I", framework, "-J", gen, "--extra-packages", ":".join(sorted(set(packages))), "-F", apk]
subprocess.run(cmd, check=True)

props = os.path.join(classes, "com", "android", "tools")
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
    f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
    f.write("android_merged_assets=%s\n" % os.path.abspath("src/main/assets"))
    f.write("android_custom_package=%s\n" % app_package)
