#!/usr/bin/env python3
"""Compiles src/main/res and the AAR libraries' res/ with Debian's aapt into target/resources.ap_
(the resources APK that Robolectric reads) and writes the R classes: the app's, and one per
library package with the symbols of that library's own R.txt, all carrying the ids of resources.ap_."""
import os, re, shutil, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = sys.argv[1] if len(sys.argv) > 1 else os.path.join(top, "target")
src_out = os.path.join(target, "src-main")
APP_PACKAGE = "com.zenvinia.mytaxidriver"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aars():
    """(scope, coordinates, unpacked dir) of each AAR, as build/aars.groovy listed them."""
    path = os.path.join(target, "aar", "aars.txt")
    if not os.path.exists(path):
        return []
    rows = [l.rstrip("\n").split("\t") for l in open(path) if l.strip()]
    return [r for r in rows if len(r) == 3]


def library_res_dirs():
    """Library res dirs to compile beside the app's (none yet)."""
    return []


def parse_r_txt(path):
    symbols = []
    if not os.path.exists(path):
        return symbols
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols.append(tuple(parts))  # (int|int[], type, name, value)
    return symbols


def write_r(package, symbols, final):
    by_type = {}
    for kind, rtype, name, value in symbols:
        by_type.setdefault(rtype, []).append((kind, name, value))
    mod = "public static final" if final else "public static"
    out = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(by_type):
        out.append(f"    public static final class {rtype} {{")
        for kind, name, value in by_type[rtype]:
            out.append(f"        {mod} {kind} {name} = {value.strip()};")
        out.append("    }")
    out.append("}")
    path = os.path.join(src_out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(out) + "\n")


def main():
    manifest = os.path.join(top, "src", "main", "AndroidManifest.xml")
    res = os.path.join(top, "src", "main", "res")
    assets = os.path.join(top, "src", "main", "assets")
    gen = os.path.join(target, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(os.path.join(gen, "java"))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", os.path.join(gen, "java"),
           "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", gen]
    if os.path.isdir(res):
        cmd += ["-S", res]
    for d in library_res_dirs():
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("resources.py: aapt failed")
    symbols = parse_r_txt(os.path.join(gen, "R.txt"))
    write_r(APP_PACKAGE, symbols, final=True)
    ids = {(t, n): (k, v) for k, t, n, v in symbols}
    count = 0
    for scope, coords, d in aars():
        rtxt = os.path.join(d, "R.txt")
        man = os.path.join(d, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(man)):
            continue
        m = re.search(r'package="([^"]+)"', open(man).read())
        if not m or m.group(1) == APP_PACKAGE:
            continue
        own = [(ids[(t, n)][0], t, n, ids[(t, n)][1]) for k, t, n, v in parse_r_txt(rtxt) if (t, n) in ids]
        if own:
            write_r(m.group(1), own, final=False)
            count += 1
    print(f"resources.py: {len(symbols)} app symbols, {count} library R classes")


main()
