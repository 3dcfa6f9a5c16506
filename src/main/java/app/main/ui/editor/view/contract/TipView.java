/*
 * Adds no members to BasePage; IOperation here is a type parameter passed through, not an imported
 * type.
 */
package app.main.ui.editor.view.contract;

public abstract class TipView<IOperation> extends app.base.page.BasePage<IOperation> {

}
