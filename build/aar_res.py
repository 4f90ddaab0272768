"""Helpers for build/android.sh.

package MANIFEST      prints the package an aar's manifest declares.
patch SRC DST         copies an aar's res/ folder to DST in a form that Debian's aapt 1 accepts.
"""
import os
import re
import shutil
import subprocess
import sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def framework_attrs():
    cache = os.path.join("target", "android-gen", "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+): flags=0x40000000", out)
        with open(cache, "w") as f:
            f.write("\n".join(names))
    with open(cache) as f:
        return set(f.read().split())


def patch_values(text, known):
    # An android: attribute that API 29 lacks becomes a local attr inside declare-styleables (defined
    # once, at its first use) ...
    defined = set()

    def styleable_attr(m):
        tag = m.group(0)
        name = m.group(1)
        if name in known:
            return re.sub(r'\s+format="[^"]*"', "", tag)
        tag = tag.replace('"android:%s"' % name, '"android_%s"' % name)
        if name not in defined and "format=" not in tag:
            tag = tag.replace("<attr", '<attr format="float"', 1)
        defined.add(name)
        return tag
    text = re.sub(r'<attr\b[^>]*name="android:(\w+)"[^>]*>', styleable_attr, text)
    # ... and is dropped where a style sets it.
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return text


def patch_xml(text, known):
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)
    # aapt 1 wants each id declared with @+id/ at its first use in the file.
    seen = set()

    def first_use(m):
        name = m.group(2)
        if name in seen:
            return "@id/" + name
        seen.add(name)
        return "@+id/" + name
    return re.sub(r"@(\+?)id/(\w+)", first_use, text)


def patch(src, dst):
    known = framework_attrs()
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        folder = os.path.basename(root)
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = patch_values(text, known) if folder.startswith("values") else patch_xml(text, known)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


if __name__ == "__main__":
    if sys.argv[1] == "package":
        with open(sys.argv[2], encoding="utf-8") as f:
            print(re.search(r'package="([^"]+)"', f.read()).group(1))
    else:
        patch(sys.argv[2], sys.argv[3])
