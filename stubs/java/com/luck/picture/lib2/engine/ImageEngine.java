// Stand-in for PictureSelector's ImageEngine: the type of the app's image loader handed to the picker.
package com.luck.picture.lib2.engine;

public interface ImageEngine {
}
