/*
 * Contract the channel presenter uses to set the title, open the drawer and switch between the two
 * analytics tabs.
 */
package unnamed;

public interface AnalyticsView extends ViewHost {

    void setPresenter(ChannelPresenter presenter);

    void setTitle(String title);

    void showNavigation();

    void selectFirstTab();

    void selectSecondTab();
}
