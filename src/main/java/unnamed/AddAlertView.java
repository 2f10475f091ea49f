/*
 * View contract the presenter uses to register itself and to ask for the invalid-input shake.
 */
package unnamed;

public interface AddAlertView extends PresenterHost {

    void shake();
    void setPresenter(AddAlertPresenter presenter);
}
