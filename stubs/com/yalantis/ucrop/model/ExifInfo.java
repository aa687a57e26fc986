// Stands in for uCrop's EXIF values (com.github.yalantis:ucrop, not served by Maven Central).
package com.yalantis.ucrop.model;

public class ExifInfo {
}
