package quavovel;

import java.awt.Frame;

import dravavo.DravaVoAboutBox;

/**
 * QuavoVel's about box: DravaVo's, with the texts of QuavoVelAboutBox.properties and
 * QuavoVelApp.properties.
 */
public class QuavoVelAboutBox extends DravaVoAboutBox {

    /**
     * Nothing else to do; the superclass reads its texts through getClass(), so this class's
     * resources apply.
     */
    public QuavoVelAboutBox(Frame parent) {
        super(parent);
    }
}
