/*
 * Holds one float amount for the shader uniform named uShadows. onInit looks up that uniform's
 * location once, and each onDraw passes the current amount to UniformUtils.setUniform, so a value
 * given to setAmount is sent on the next draw.
 */
package app.filter.blend;

public class Tasks extends TipItem {

    /**
     * Stays -1 until onInit runs, so onInit must come before the first onDraw.
     */
    public int location = -1;
    public boolean enabled;
    public float amount;
    public String filterName = "Shadows";
    public String tag = Tasks.class.getSimpleName();

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return tag;
    }

    @Override
    public void onInit() {
        super.onInit();
        location = getUniformLocation("uShadows");
    }

    @Override
    public void onDraw() {
        super.onDraw();
        UniformUtils.setUniform(this, location, amount, null, 4, null);
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    public final void setAmount(float getAmount) {
        this.amount = getAmount;
    }
}
