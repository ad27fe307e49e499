// Stand-in for the barcode library's scanner factory: makes detectors that decode with ZXing.
package barcode;

import detection.Detector;
import detection.DetectorOptions;

public final class BarcodeDetectorFactory {
    public static final DetectorOptions DEFAULT_OPTIONS = new DetectorOptions();

    public Detector create() {
        return new Detector(DEFAULT_OPTIONS);
    }
}
