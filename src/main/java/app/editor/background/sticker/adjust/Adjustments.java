package app.editor.background.sticker.adjust;

import app.promo.ads.model.EditRendererBean;

/**
 * The adjustments of the editor's background; new ones leave the picture as it is.
 */
public class Adjustments extends EditRendererBean {
}
