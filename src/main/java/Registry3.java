/** Registry3 */
public class Registry3 {
}
