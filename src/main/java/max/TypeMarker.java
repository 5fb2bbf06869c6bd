package max;

/**
 * Declares no members, so implementing it requires no methods.
 * Has no members; implementing it only tags a type.
 */
public interface TypeMarker 
{ 
}
