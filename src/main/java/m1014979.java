/**
 * Declares the class m1014979 with an empty body, so it holds no fields or methods.
 */
class m1014979 {
}
