# Starts the plug-in as the README does and checks the merge.
set -e
mvn -q package dependency:copy-dependencies
plugins=$(mktemp -d)
mkdir "$plugins/eterniumcore"
printf 'prefix: mine\nstorage:\n  own: 1\n' > "$plugins/eterniumcore/config.yml"
java -cp 'target/*:target/dependency/*' org.bukkit.plugin.java.JavaPlugin "$plugins"
printf 'prefix: mine\nstorage:\n  own: 1\n  autosave-minutes: 5\n' | diff - "$plugins/eterniumcore/config.yml"
cmp src/main/resources/plugin.yml "$plugins/eterniumcore/plugin.yml"
echo '1 passed, 0 failed'
