package max;

/**
 * Looks up the ClassData for a given ClassId.
 */
public interface Resolver {
    ClassData resolve(ClassId classId);
}
