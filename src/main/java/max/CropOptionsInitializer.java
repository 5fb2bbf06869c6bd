package max;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

/**
 * Sets the avatar cropper's options before it opens: whether it offers the camera as an image source
 * (the device has one) and the colour of its grid lines and corners.
 */
public final class CropOptionsInitializer {
    public final boolean hasCamera;
    public final int gridColor;

    public CropOptionsInitializer(boolean hasCamera, int gridColor) {
        this.hasCamera = hasCamera;
        this.gridColor = gridColor;
    }

    public final void invoke(CropImageContractOptions request) {
        CropImageOptions options = request.getCropImageOptions();
        options.imageSourceIncludeCamera = hasCamera;
        options.imageSourceIncludeGallery = true;
        options.guidelinesColor = gridColor;
        options.borderCornerColor = gridColor;
    }
}
