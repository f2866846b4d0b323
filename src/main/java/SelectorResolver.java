/*
 * Recursively rebuilds a ValueNode tree: selector names become the single matched entity's name,
 * variables become their resolved values, and text and list nodes are copied. Each rebuilt node
 * then gets the source kind's value pushed and the resolved copies of the source's toList children
 * merged in.
 */
import java.util.List;

public class SelectorResolver {
    public static ValueNode resolve(GameSession2 session,
            ValueNode node,
            Entity3 target) {
        ValueNode result;
        if (node instanceof NameNode) {
            NameNode nameNode = (NameNode) node;
            String key = nameNode.getLabel();
            if (Selectors.isSelector(key)) {
                List<Entity3> matches =
                        Selectors.selectEntities(session, key, 
                                                Entity3.class);
                // A selector must match exactly one entity, so zero or several matches throw
                // ResolveException.
                if (matches.size() != 1) {
                    throw new ResolveException();
                }
                key = matches.get(0).getEntityName();
            }
            // A "*" name is replaced by the target's name only when a target is given.
            if (target != null && key.equals("*")) {
                result = new NameNode(target.getEntityName(), nameNode.getScope());
            } else {
                result = new NameNode(key, nameNode.getScope());
            }
            ((NameNode) result).setName(nameNode.getName());
        } else if (node instanceof VariableNode) {
            result = Selectors.resolveVariable(session, ((VariableNode) node).getKey());
            if (result == null) {
                // A variable that resolves to null becomes empty text, so later steps always have
                // a node.
                result = new LiteralText("");
            }
        } else if (node instanceof LiteralText) {
            result = new LiteralText(((LiteralText) node).getText());
        } else {
            if (!(node instanceof ListNode)) {
                // Any other node type is returned as is, which skips the kind and merge steps
                // below.
                return node;
            }
            Object[] children = ((ListNode) node).getChildren();
            for (int i = 0; i < children.length; i++) {
                Object item = children[i];
                if (item instanceof ValueNode) {
                    // Children are resolved in place in the source's own array, and that array is
                    // what the new ListNode receives.
                    children[i] = resolve(session, (ValueNode) item, target);
                }
            }
            result = new ListNode(((ListNode) node).getType(), children);
        }
        ValueKind kind = node.getKind();
        if (kind != null) {
            result.push(kind.getValue());
        }
        for (ValueNode child : (List<ValueNode>) node.toList()) {
            result.merge(resolve(session, child, target));
        }
        return result;
    }
}
