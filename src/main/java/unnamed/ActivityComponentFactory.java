/*
 * Builds an ActivityInjector from a ModuleHolder through one factory method.
 */
package unnamed;

public interface ActivityComponentFactory {

    ActivityInjector create(ModuleHolder module);

}
