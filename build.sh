set -e
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cd target
npm i -s @capacitor/android@6.2.1
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
for a in lib/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
J=$J:$d/classes.jar
done
for r in lib/*/res $C/res ../src/main/res; do
aapt2 compile --dir $r -o $((i=i+1)).zip
R="$R -R $i.zip"
done
aapt2 link -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $C/assets --auto-add-overlay $R --extra-packages $P --java g -o app.apk
rm -r g/za
find ../src g $C/java -name '*.java' > s
javac -d c -cp "lib/*$J" @s
mkdir -p c/com/android/tools
echo android_resource_apk=$PWD/app.apk > c/com/android/tools/test_config.properties
java -cp "c:lib/*$J" org.junit.runner.JUnitCore za.co.welrinex.touristguide.MainActivityTest
