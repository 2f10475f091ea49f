// Stands in for the Mobile Ads SDK's request-log mutator: a change applied to a logged request.
package unnamed;

public interface RequestMutator {
    void apply(RequestBuilder requestBuilder);
}
