/**
 * Subclass of BaseEntity that adds nothing and inherits all of its behaviour.
 */
public class SimpleEntity extends BaseEntity {
}
