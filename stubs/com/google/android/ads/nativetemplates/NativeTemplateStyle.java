// Stand-in for Google's native-ad templates' NativeTemplateStyle, which no registry serves: the default style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
