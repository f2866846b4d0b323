/** Registry */
public class Registry {
}
