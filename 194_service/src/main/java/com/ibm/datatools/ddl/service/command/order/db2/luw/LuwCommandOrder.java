package com.ibm.datatools.ddl.service.command.order.db2.luw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.order.DependencyStructure;

/**
 * Orders the change commands of a DB2 LUW change so that each runs after the commands it
 * depends on: the dependencies are found by LuwCCDependencyVisitor against the source and target
 * models and sorted by DependencyStructure.
 */
public class LuwCommandOrder {
    private final Database source;
    private final Database target;

    public LuwCommandOrder(Database source, Database target) {
        this.source = source;
        this.target = target;
    }

    public CommandList orderCommands(CommandList commands) {
        if (commands == null || commands.size() < 2) {
            return commands;
        }
        List<ChangeCommand> list = new ArrayList<ChangeCommand>(commands.getCommands());
        DependencyStructure dependencies = new DependencyStructure(list);
        LuwCCDependencyVisitor visitor = new LuwCCDependencyVisitor(dependencies, source, target, null);
        for (ChangeCommand command : list) {
            command.accept(visitor);
        }
        return new CommandList(Arrays.asList(dependencies.getSortedCommands()));
    }
}
