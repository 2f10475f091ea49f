/*
 * Plain data object for one row of the invites table.
 */
package unnamed;

public class Invite {
    public String invitationId;
    public String featureName;
}
