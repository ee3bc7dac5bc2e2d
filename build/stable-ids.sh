#!/usr/bin/env bash
# Writes aapt2 --stable-ids lines from ResourceIds.java, so that every resource keeps the id the
# app's code pins there (R.x.y == ResourceIds.XRes.y).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}
awk '
  /static final class [A-Za-z0-9]+ *\{/ {
    c=$0; sub(/.*class /,"",c); sub(/[ {].*/,"",c)
    t=""
    if (c=="AnimRes") t="anim"; else if (c=="ArrayRes") t="array"; else if (c=="AttrRes") t="attr";
    else if (c=="ColorRes") t="color"; else if (c=="DimenRes") t="dimen"; else if (c=="DrawableRes") t="drawable";
    else if (c=="IdRes") t="id"; else if (c=="LayoutRes2") t="layout"; else if (c=="MipmapRes") t="mipmap";
    else if (c=="RawRes") t="raw"; else if (c=="StringRes2") t="string"; else if (c=="StyleRes") t="style";
    else if (c=="XmlRes") t="xml"
    next
  }
  t!="" && /public static int [A-Za-z0-9_]+ *= *[0-9]+;/ {
    n=$0; sub(/.*public static int /,"",n); v=n; sub(/ *=.*/,"",n); sub(/.*= */,"",v); sub(/;.*/,"",v)
    if (t=="style") gsub(/_/,".",n)
    printf "fenladex.warehouse.handheld:%s/%s = 0x%08x\n", t, n, v
  }
' src/main/java/fenladex/warehouse/handheld/ResourceIds.java > $T/android/stable-ids.txt
