set -e
command -v aapt || (apt-get update && apt-get install -y aapt)
mvn -q dependency:resolve
m=~/.m2/repository
rm -rf target && mkdir -p target/test-classes && cp -r src/main/res target/res
awk 'BEGIN{print "<resources>"}/class/{t=$5}/int /{print "<public type=\""t"\" name=\""$4"\" id=\""$6+0"\"/>"}END{print "</resources>"}' src/main/java/uk/co/cyvoro/app/R.java >target/res/values/public.xml
aapt package -M src/main/AndroidManifest.xml -S target/res -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar -F target/app.ap_
cd target && jar xf $m/androidx/test/monitor/*/*.aar classes.jar && cd test-classes && jar xf ../classes.jar && cd ../..
mvn test
