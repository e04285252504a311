#!/usr/bin/env python3
"""Compiles src/main/res and the AAR libraries' res/ (filtered copies under target/aar-res that aapt1
accepts) with Debian's aapt into target/resources.ap_ (the resources APK that Robolectric reads) and writes
the R classes: the app's, and one per library package with the symbols of that library's own R.txt, all
carrying the ids of resources.ap_."""
import os, re, shutil, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = sys.argv[1] if len(sys.argv) > 1 else os.path.join(top, "target")
src_out = os.path.join(target, "src-main")
APP_PACKAGE = "com.zenvinia.mytaxidriver"
# Packages of the app's own modules whose R the code names (as aapt's --extra-packages would write them).
EXTRA_PACKAGES = ["uz.mytaxi.logger", "com.zenvinia.mytaxidriver.nav"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"
                                   "android-all-15-robolectric-14663667-2.jar")
AAR_RES = os.path.join(target, "aar-res")


def aars():
    """(scope, coordinates, unpacked dir) of each AAR, as build/aars.groovy listed them."""
    path = os.path.join(target, "aar", "aars.txt")
    if not os.path.exists(path):
        return []
    rows = [l.rstrip("\n").split("\t") for l in open(path) if l.strip()]
    return [r for r in rows if len(r) == 3]


def framework_public():
    """{(type, name)} of the resources that framework-res (API 29) makes public."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:(\w+)/(\w+): flags=0x4", out))


def framework_attr_ids():
    """Ids of android.R.attr as android-all (the framework Robolectric runs) has them."""
    out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$attr"],
                         capture_output=True, text=True).stdout
    return {n: int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", out)}


def filter_values(text, public, dropped):
    """aapt1's reading of a library's values file (see BUILD.md, Resources)."""
    text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
    text = re.sub(r"<dimen (name=\"[^\"]+\")>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" \1>\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ""
            seen.add(name)
            if not name.startswith("android:"):
                return a.group(0)
            if ("attr", name[8:]) not in public:
                dropped.add((m.group(1), name[8:]))
                return ""
            return re.sub(r'\s+format="[^"]*"', "", a.group(0))
        return re.sub(r'\s*<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable name="([^"]+)".*?</declare-styleable>', styleable, text, flags=re.S)
    return re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if ("attr", m.group(1)) in public else "", text)


def filter_xml(text, public):
    """Framework attributes and references that aapt1's framework-res does not have."""
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if ("attr", m.group(1)) in public else "", text)
    return re.sub(r"@android:color/(\w+)",
                  lambda m: m.group(0) if ("color", m.group(1)) in public else "#ff808080", text)


def declare_ids(res, out):
    """One values file declaring every @+id/@id of res's layouts (aapt1 rejects forward @id refs)."""
    ids = set()
    for d in os.listdir(res) if os.path.isdir(res) else []:
        if d.startswith(("layout", "menu", "navigation", "xml", "transition")):
            for f in os.listdir(os.path.join(res, d)):
                text = open(os.path.join(res, d, f), encoding="utf-8").read()
                ids.update(re.findall(r'"@\+?id/(\w+)"', text))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("<resources>\n" + "".join(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")


def library_res_dirs():
    """Filtered copies (target/aar-res/<lib>/res) of the compile-scope AARs' res dirs, made again only
    when the AARs or this script change; target/aar-res/restore.txt lists the styleable attrs dropped."""
    libs = [(os.path.join(d, "res"), os.path.join(AAR_RES, os.path.basename(d), "res"))
            for scope, coords, d in aars() if scope != "test" and os.path.isdir(os.path.join(d, "res"))]
    libs = [(src, dst) for src, dst in libs if os.listdir(src)]
    key = open(os.path.abspath(__file__)).read() + "".join(
        src + open(os.path.join(os.path.dirname(src), ".unpacked")).read() for src, dst in libs)
    stamp = os.path.join(AAR_RES, ".stamp")
    if os.path.exists(stamp) and open(stamp).read() == key:
        return [dst for src, dst in libs]
    shutil.rmtree(AAR_RES, ignore_errors=True)
    public = framework_public()
    macros = {}
    for src, dst in libs:
        values = os.path.join(src, "values", "values.xml")
        if os.path.exists(values):
            text = open(values, encoding="utf-8").read()
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    dropped = set()
    for src, dst in libs:
        for d in os.listdir(src):
            os.makedirs(os.path.join(dst, d))
            for f in os.listdir(os.path.join(src, d)):
                a, b = os.path.join(src, d, f), os.path.join(dst, d, f)
                if not f.endswith(".xml") or d.startswith("raw"):
                    os.link(a, b)
                    continue
                text = open(a, encoding="utf-8").read()
                text = re.sub(r"\s*<macro name=.*?</macro>", "", text, flags=re.S)
                text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
                text = filter_values(text, public, dropped) if d.startswith("values") else text
                with open(b, "w", encoding="utf-8") as out:
                    out.write(filter_xml(text, public))
        declare_ids(dst, os.path.join(dst, "values", "aapt-ids.xml"))
    ids = framework_attr_ids()
    with open(os.path.join(AAR_RES, "restore.txt"), "w") as f:
        f.writelines(f"{s}\t{a}\t{ids[a]}\n" for s, a in sorted(dropped) if a in ids)
    with open(stamp, "w") as f:
        f.write(key)
    return [dst for src, dst in libs]


def restore_styleables(symbols):
    """Puts the framework attrs dropped from library styleables back into the R arrays and indexes."""
    path = os.path.join(AAR_RES, "restore.txt")
    extra = {}
    for line in open(path) if os.path.exists(path) else []:
        s, a, i = line.split()
        extra.setdefault(s, []).append(("android_" + a, int(i)))
    out, i = [], 0
    while i < len(symbols):
        kind, rtype, name, value = symbols[i]
        if kind != "int[]" or name not in extra:
            out.append(symbols[i])
            i += 1
            continue
        ids = [int(v, 16) for v in re.findall(r"0x\w+", value)]
        j = i + 1
        attrs = []
        while j < len(symbols) and symbols[j][0] == "int" and symbols[j][1] == "styleable" \
                and symbols[j][2].startswith(name + "_"):
            attrs.append((symbols[j][2][len(name) + 1:], ids[int(symbols[j][3])]))
            j += 1
        attrs = sorted(attrs + extra[name], key=lambda x: x[1])
        out.append((kind, rtype, name, "{ " + ", ".join(f"0x{v:08x}" for a, v in attrs) + " }"))
        out += [("int", "styleable", f"{name}_{a}", str(n)) for n, (a, v) in enumerate(attrs)]
        i = j
    return out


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
        declare_ids(res, os.path.join(gen, "ids", "res", "values", "ids.xml"))
        cmd += ["-S", res, "-S", os.path.join(gen, "ids", "res")]
    for d in library_res_dirs():
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("resources.py: aapt failed")
    symbols = restore_styleables(parse_r_txt(os.path.join(gen, "R.txt")))
    for package in [APP_PACKAGE] + EXTRA_PACKAGES:
        write_r(package, symbols, final=True)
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
