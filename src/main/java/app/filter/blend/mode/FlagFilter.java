/*
 * Gives subclasses a plain enabled flag and a name taken from the runtime class's simple name,
 * overriding the PhotoPicker accessors.
 */
package app.filter.blend.mode;

import app.gl.filter.blend.PhotoPicker;

public class FlagFilter extends PhotoPicker
{
    public String name = getClass().getSimpleName();
    public boolean enabled;

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
