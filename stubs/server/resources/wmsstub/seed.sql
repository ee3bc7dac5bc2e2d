-- Stand-in for the WMS backend that can't be had here: seed data (two warehouses, WH01 and WH02).
-- Users and passwords: admin/admin123, picker/picker123, nowh/nowh123 (no warehouse),
-- smsuser/sms123 (SMS code step), ldapuser/ldap123 (directory sign-in, authType=ldap).
INSERT INTO ttx_user (code, name, password, authSource, smsRequired, phone) VALUES
 ('admin', 'Administrator', 'admin123', 'local', 0, '13800000000'),
 ('picker', 'Pat Picker', 'picker123', 'local', 0, '13800000002'),
 ('nowh', 'No Warehouse', 'nowh123', 'local', 0, NULL),
 ('smsuser', 'Sam Sms', 'sms123', 'local', 1, '13800000001'),
 ('ldapuser', 'Lee Directory', 'ldap123', 'ldap', 0, '13800000003');
INSERT INTO warehouse (code, name, companiesPickMode, pickAutoNext, pickAutoNextKeyCodes) VALUES ('WH01', 'Main warehouse', '1', '0', NULL),
 ('WH02', 'North warehouse', '0', '1', '131,132');
INSERT INTO ttx_data_right (tid, value1, value2, user, isDefault) VALUES
 ('warehouse', 'WH01', NULL, 'admin', 1), ('warehouse', 'WH02', NULL, 'admin', 0),
 ('warehouse', 'WH01', NULL, 'picker', 1), ('warehouse', 'WH01', NULL, 'smsuser', 1),
 ('warehouse', 'WH02', NULL, 'ldapuser', 1), ('warehouse', 'WH01', NULL, 'ldapuser', 0),
 ('company', 'WH01', 'C001', 'admin', 0), ('company', 'WH01', 'C002', 'admin', 0),
 ('company', 'WH02', 'C001', 'admin', 0), ('company', 'WH02', 'C003', 'admin', 0),
 ('company', 'WH01', 'C001', 'picker', 0), ('company', 'WH01', 'C002', 'picker', 0),
 ('company', 'WH01', 'C001', 'smsuser', 0), ('company', 'WH01', 'C001', 'ldapuser', 0),
 ('company', 'WH02', 'C001', 'ldapuser', 0), ('company', 'WH02', 'C003', 'ldapuser', 0);
INSERT INTO company (code, name, rfPickMode, rfReplMode) VALUES
 ('C001', 'Alpha Foods', 1, 0), ('C002', 'Beta Goods', 0, 1), ('C003', 'Gamma Supplies', 0, 0);
INSERT INTO packing (code, name) VALUES ('PK12', '1x12x40'), ('PK6', '1x6x40'), ('PK24', '1x24x40'), ('PKEA', 'each only');
INSERT INTO packing_unit (packingCode, unitCode, unitName, unitQty, seq) VALUES
 ('PK12', 'EA', 'Each', 1, 1), ('PK12', 'CS', 'Case', 12, 2), ('PK12', 'PL', 'Pallet', 480, 3),
 ('PK6', 'EA', 'Each', 1, 1), ('PK6', 'CS', 'Case', 6, 2), ('PK6', 'PL', 'Pallet', 240, 3),
 ('PK24', 'EA', 'Each', 1, 1), ('PK24', 'CS', 'Case', 24, 2), ('PK24', 'PL', 'Pallet', 960, 3),
 ('PKEA', 'EA', 'Each', 1, 1);
INSERT INTO attribute_template (code, attributeName1, attributeName2, active1, active2, lotActive, manufactureDateActive,
  expirationDateActive, agingDateActive, batchActive, lotPattern) VALUES
 ('TPL1', 'Color', 'Origin', 1, 1, 1, 1, 1, 0, 0, NULL),
 ('TPL2', 'Grade', NULL, 1, 0, 1, 0, 0, 0, 0, NULL);
INSERT INTO item (id, warehouseCode, companyCode, code, name, packingCode, csQty, plQty, attributeTemplateCode, category1, category03,
  itemStyle, trackSerialNum, daysToExpire, recordItemSizeWeight, unitLength, unitWidth, unitHeight, unitWeight) VALUES
 (1, 'WH01', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 12, 480, 'TPL1', 'FOOD', 'DRY', 'BAG', 0, 365, 0, 30, 20, 10, 5),
 (2, 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 6, 240, 'TPL2', 'FOOD', 'LIQUID', 'BOTTLE', 0, 540, 1, NULL, NULL, NULL, NULL),
 (3, 'WH01', 'C001', 'SKU1003', 'Electric kettle', 'PKEA', 1, 1, 'TPL2', 'HOME', 'SMALL', 'BOX', 1, 0, 0, 25, 20, 25, 1.2),
 (4, 'WH01', 'C002', 'SKU2001', 'Green tea box', 'PK24', 24, 960, 'TPL2', 'FOOD', 'DRY', 'BOX', 0, 720, 0, 10, 10, 5, 0.2),
 (5, 'WH01', 'C002', 'SKU2002', 'Coffee beans 1kg', 'PK12', 12, 480, 'TPL1', 'FOOD', 'DRY', 'BAG', 0, 365, 0, 20, 12, 8, 1),
 (6, 'WH02', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 12, 480, 'TPL1', 'FOOD', 'DRY', 'BAG', 0, 365, 0, 30, 20, 10, 5),
 (7, 'WH02', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 6, 240, 'TPL2', 'FOOD', 'LIQUID', 'BOTTLE', 0, 540, 0, NULL, NULL, NULL, NULL),
 (8, 'WH02', 'C003', 'SKU3001', 'Paper towel', 'PK24', 24, 960, 'TPL2', 'HOME', 'PAPER', 'PACK', 0, 0, 0, 30, 30, 20, 0.5);
INSERT INTO item_barcode (companyCode, itemCode, barcode, packingCode, quantityUM, unitQty) VALUES
 ('C001', 'SKU1001', '6900000010011', 'PK12', 'EA', 1), ('C001', 'SKU1001', '16900000010018', 'PK12', 'CS', 12),
 ('C001', 'SKU1002', '6900000010028', 'PK6', 'EA', 1), ('C001', 'SKU1002', '16900000010025', 'PK6', 'CS', 6),
 ('C001', 'SKU1003', '6900000010035', 'PKEA', 'EA', 1),
 ('C002', 'SKU2001', '6900000020010', 'PK24', 'EA', 1), ('C002', 'SKU2001', '16900000020017', 'PK24', 'CS', 24),
 ('C002', 'SKU2002', '6900000020027', 'PK12', 'EA', 1),
 ('C003', 'SKU3001', '6900000030019', 'PK24', 'EA', 1);
INSERT INTO location (warehouseCode, code, zone, type, pickSeq, trackLPN) VALUES
 ('WH01', 'RECV-01', 'R', 'RECEIVING', 0, 1), ('WH01', 'A-01-01', 'A', 'PICK', 1, 0), ('WH01', 'A-01-02', 'A', 'PICK', 2, 0),
 ('WH01', 'A-01-03', 'A', 'PICK', 3, 0), ('WH01', 'A-01-04', 'A', 'PICK', 4, 0), ('WH01', 'B-01-01', 'B', 'STORAGE', 10, 1),
 ('WH01', 'B-01-02', 'B', 'STORAGE', 11, 1), ('WH01', 'B-01-03', 'B', 'STORAGE', 12, 1), ('WH01', 'B-01-04', 'B', 'STORAGE', 13, 1),
 ('WH01', 'JHZC-01', 'T', 'TRANSIT', 20, 0), ('WH01', 'JHZC-02', 'T', 'TRANSIT', 21, 0),
 ('WH01', 'STAGE-01', 'S', 'STAGE', 30, 0), ('WH01', 'STAGE-02', 'S', 'STAGE', 31, 0),
 ('WH02', 'RECV-01', 'R', 'RECEIVING', 0, 1), ('WH02', 'A-01-01', 'A', 'PICK', 1, 0), ('WH02', 'A-01-02', 'A', 'PICK', 2, 0),
 ('WH02', 'A-01-03', 'A', 'PICK', 3, 0), ('WH02', 'B-01-01', 'B', 'STORAGE', 10, 1), ('WH02', 'STAGE-01', 'S', 'STAGE', 30, 0);
INSERT INTO location_inventory (id, warehouseCode, companyCode, locationCode, itemCode, itemName, packingCode, lot, manufactureDate,
  expirationDate, inventorySts, attribute1, attributeId, onHandQty, allocatedQty, containerCode) VALUES
 (1, 'WH01', 'C001', 'A-01-01', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', '2025-01-01', '2026-01-01', 'ZP', 'White', 1, 240, 36, NULL),
 (2, 'WH01', 'C001', 'A-01-02', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', '2025-02-01', '2026-08-01', 'ZP', NULL, 2, 120, 12, NULL),
 (3, 'WH01', 'C001', 'B-01-01', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', '2025-01-01', '2026-01-01', 'ZP', 'White', 1, 960, 0, NULL),
 (4, 'WH01', 'C001', 'B-01-02', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', '2025-02-01', '2026-08-01', 'ZP', NULL, 2, 480, 0, NULL),
 (5, 'WH01', 'C001', 'A-01-03', 'SKU1003', 'Electric kettle', 'PKEA', NULL, NULL, NULL, 'ZP', NULL, 3, 20, 2, NULL),
 (6, 'WH01', 'C002', 'A-01-04', 'SKU2001', 'Green tea box', 'PK24', 'T2025', '2025-01-15', '2027-01-15', 'ZP', NULL, 4, 480, 48, NULL),
 (7, 'WH01', 'C002', 'B-01-03', 'SKU2002', 'Coffee beans 1kg', 'PK12', 'C2025', '2025-03-01', '2026-03-01', 'ZP', NULL, 5, 960, 24, NULL),
 (8, 'WH01', 'C002', 'B-01-03', 'SKU2001', 'Green tea box', 'PK24', 'T2025', '2025-01-15', '2027-01-15', 'ZP', NULL, 4, 960, 0, NULL),
 (9, 'WH01', 'C001', 'RECV-01', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250301', '2025-03-01', '2026-03-01', 'ZP', 'White', 6, 24, 0, 'LPN0001'),
 (10, 'WH01', 'C002', 'RECV-01', 'SKU2001', 'Green tea box', 'PK24', 'T2025', '2025-01-15', '2027-01-15', 'ZP', NULL, 4, 48, 0, 'LPN0002'),
 (11, 'WH01', 'C001', 'JHZC-01', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', '2025-02-01', '2026-08-01', 'ZP', NULL, 2, 6, 6, NULL),
 (12, 'WH02', 'C001', 'A-01-01', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', '2025-01-01', '2026-01-01', 'ZP', 'White', 1, 120, 24, NULL),
 (13, 'WH02', 'C003', 'A-01-02', 'SKU3001', 'Paper towel', 'PK24', NULL, NULL, NULL, 'ZP', NULL, 7, 240, 0, NULL),
 (14, 'WH02', 'C001', 'B-01-01', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', '2025-02-01', '2026-08-01', 'ZP', NULL, 2, 240, 0, NULL);
INSERT INTO config_detail (warehouseCode, recordType, identifier, description) VALUES
 ('WH01', 'INVENTORY_STS', 'ZP', 'Good'), ('WH01', 'INVENTORY_STS', 'CP', 'Damaged'), ('WH01', 'INVENTORY_STS', 'DJ', 'On hold'),
 ('WH02', 'INVENTORY_STS', 'ZP', 'Good'), ('WH02', 'INVENTORY_STS', 'CP', 'Damaged'),
 ('WH01', 'TASK_STATUS', '100', 'Open'), ('WH01', 'TASK_STATUS', '200', 'In transit'), ('WH01', 'TASK_STATUS', '900', 'Completed'),
 ('WH02', 'TASK_STATUS', '100', 'Open'), ('WH02', 'TASK_STATUS', '200', 'In transit'), ('WH02', 'TASK_STATUS', '900', 'Completed');
INSERT INTO config_value (category, code, value) VALUES
 ('INTERFACE', 'IMAGE_SERVER_CONFIG', '{"type":"cbt-oss","url":"${baseUrl}wms/rf/checkIn/uploadItemImage","endpoint":"${baseUrl}","bucket":"item-images"}'),
 ('SHIPPING', 'rf_shipment_alloc_request', '1'), ('RECEIVING', 'rf_receipt_attribute2', '0'),
 ('SHIPPING', 'RF_XSCK_auxiliaryQty', '0'), ('RECEIVING', 'RF_RECEIPT_PREFERENCE_NOENTER', '0');
INSERT INTO vendor (warehouseCode, companyCode, code, name) VALUES
 ('WH01', 'C001', 'V001', 'Valley Farms'), ('WH01', 'C001', 'V002', 'Hill Mills'), ('WH01', 'C002', 'V003', 'Leaf Traders'),
 ('WH02', 'C001', 'V001', 'Valley Farms'), ('WH02', 'C003', 'V004', 'Pulp Works');
INSERT INTO check_in_pref (id, warehouseCode, code, name, useAsDefault, lpnReceiving, useQuickCheckIn, allowQuickPutaway,
  quickPutawayCompanies, shelfLifeControl, checkItemSizeWeight, printUm) VALUES
 (1, 'WH01', 'P01', 'Standard receipt', 1, 0, 0, 0, NULL, 0, 0, 'CS'),
 (2, 'WH01', 'P02', 'Quick check-in', 0, 0, 1, 1, 'C001', 1, 1, 'CS'),
 (3, 'WH01', 'P03', 'LPN receiving', 0, 1, 0, 0, NULL, 0, 0, 'CS'),
 (4, 'WH02', 'P04', 'Standard receipt', 1, 0, 0, 0, NULL, 0, 0, 'CS');
INSERT INTO replenishment_pref (id, warehouseCode, name, allowOverridePutaway) VALUES
 (1, 'WH01', 'Standard replenishment', 0), (2, 'WH01', 'Override putaway', 1), (3, 'WH02', 'Standard replenishment', 0);
INSERT INTO qrcode_rule (companyCode, matchPattern, analyzePattern, itemCodeGroupIndex, lotGroupIndex, quantityGroupIndex, umGroupIndex,
  umMappingJson) VALUES
 ('C001', '^\(01\)\w+\(10\)\w+\(30\)\d+\(UM\)\w+$', '^\(01\)(\w+)\(10\)(\w+)\(30\)(\d+)\(UM\)(\w+)$', 1, 2, 3, 4, '{"G":"EA","X":"CS","T":"PL"}');
INSERT INTO serial_preimport (warehouseCode, companyCode, itemCode, packingCode, serialNumber, unitCode, unitQty, receiptId) VALUES
 ('WH01', 'C001', 'SKU1003', 'PKEA', 'SN0001', 'EA', 1, 1), ('WH01', 'C001', 'SKU1003', 'PKEA', 'SN0002', 'EA', 1, 1),
 ('WH01', 'C001', 'SKU1003', 'PKEA', 'SN0003', 'EA', 1, 1), ('WH01', 'C001', 'SKU1003', 'PKEA', 'SN0004', 'EA', 1, 1),
 ('WH01', 'C001', 'SKU1003', 'PKEA', 'SN0005', 'EA', 1, 1), ('WH01', 'C001', 'SKU1003', 'PKEA', 'SN0006', 'EA', 1, 1);
INSERT INTO receipt (id, warehouseCode, companyCode, code, shipFromCode, receiptType, status) VALUES
 (1, 'WH01', 'C001', 'RCV0001', 'V001', 'NORMAL', 200), (2, 'WH01', 'C002', 'RCV0002', 'V003', 'NORMAL', 200),
 (3, 'WH01', 'C001', 'RCV0003', 'V002', 'ASN', 100), (4, 'WH02', 'C001', 'RCV0101', 'V001', 'NORMAL', 100);
INSERT INTO receipt_detail (id, receiptId, receiptCode, warehouseCode, companyCode, itemCode, itemName, packingCode, totalQty, receivedQty) VALUES
 (1, 1, 'RCV0001', 'WH01', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 240, 24),
 (2, 1, 'RCV0001', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 120, 0),
 (3, 1, 'RCV0001', 'WH01', 'C001', 'SKU1003', 'Electric kettle', 'PKEA', 10, 0),
 (4, 2, 'RCV0002', 'WH01', 'C002', 'SKU2001', 'Green tea box', 'PK24', 480, 96),
 (5, 2, 'RCV0002', 'WH01', 'C002', 'SKU2002', 'Coffee beans 1kg', 'PK12', 240, 0),
 (6, 3, 'RCV0003', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 60, 0),
 (7, 4, 'RCV0101', 'WH02', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 120, 0),
 (8, 4, 'RCV0101', 'WH02', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 60, 0);
INSERT INTO receipt_container (id, containerCode, receiptId, receiptCode, receiptDetailId, receiptType, warehouseCode, companyCode, itemCode,
  itemName, packingCode, quantity, convertedQty, convertedQtyUm, lot, manufactureDate, expirationDate, inventorySts, attribute1,
  fromLocation, toLocation, status, checkInBy) VALUES
 (1, 'LPN0001', 1, 'RCV0001', 1, 'NORMAL', 'WH01', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 24, 2, 'CS', 'L20250301', '2025-03-01', '2026-03-01', 'ZP', 'White', 'RECV-01', NULL, 100, 'admin'),
 (2, 'LPN0002', 2, 'RCV0002', 4, 'NORMAL', 'WH01', 'C002', 'SKU2001', 'Green tea box', 'PK24', 48, 2, 'CS', 'T2025', '2025-01-15', '2027-01-15', 'ZP', NULL, 'RECV-01', NULL, 100, 'admin'),
 (3, 'LPN0003', 2, 'RCV0002', 4, 'NORMAL', 'WH01', 'C002', 'SKU2001', 'Green tea box', 'PK24', 48, 2, 'CS', 'T2025', '2025-01-15', '2027-01-15', 'ZP', NULL, 'RECV-01', 'B-01-03', 900, 'admin'),
 (4, 'ASN-LPN-001', 3, 'RCV0003', 6, 'ASN', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 60, 10, 'CS', 'L20250401', '2025-04-01', '2026-10-01', 'ZP', NULL, NULL, NULL, 0, NULL);
INSERT INTO carrier (code, name) VALUES ('CAR01', 'FastLine Logistics'), ('CAR02', 'Coastal Freight');
INSERT INTO trailer_load (id, warehouseCode, carrierCode, trailerPlate, dock, trailerRuns, status) VALUES
 (1, 'WH01', 'CAR01', 'TRK-1001', 'D01', 1, 100), (2, 'WH01', 'CAR01', 'TRK-1002', 'D02', 1, 100),
 (3, 'WH01', 'CAR02', 'TRK-2001', 'D03', 2, 100), (4, 'WH02', 'CAR02', 'TRK-3001', 'D01', 1, 100);
INSERT INTO shipment (id, warehouseCode, companyCode, code, status, loadId, shipTo, shipToName, shipToAddress1, customerNo, stopSeq, dock,
  twoPhaseFlag, hasTransitLoc, category1, erpOrderCode) VALUES
 (1, 'WH01', 'C001', 'SO0001', 300, 1, 'CUST01', 'Corner Market', '1 Main St', 'CUST01', 1, 'D01', '0', 'N', 'NORMAL', 'ERP-5001'),
 (2, 'WH01', 'C001', 'SO0002', 300, 1, 'CUST02', 'Harbor Store', '2 Quay Rd', 'CUST02', 2, 'D01', '0', 'N', 'NORMAL', 'ERP-5002'),
 (3, 'WH01', 'C002', 'SO0003', 300, 2, 'CUST03', 'Lake Shop', '3 Shore Ave', 'CUST03', 1, 'D02', '0', 'N', 'NORMAL', 'ERP-6001'),
 (4, 'WH01', 'C001', 'SO0004', 100, NULL, 'CUST01', 'Corner Market', '1 Main St', 'CUST01', 1, 'D03', '0', 'N', 'QUICK', 'ERP-5003'),
 (5, 'WH01', 'C001', 'SO0009', 100, NULL, 'CUST04', 'Field Deli', '4 Farm Ln', 'CUST04', 1, 'D03', '0', 'N', 'QUICK', 'ERP-5009'),
 (6, 'WH01', 'C002', 'SO0009', 100, NULL, 'CUST04', 'Field Deli', '4 Farm Ln', 'CUST04', 1, 'D03', '0', 'N', 'QUICK', 'ERP-6009'),
 (7, 'WH02', 'C001', 'SO0101', 300, 4, 'CUST05', 'North Grocer', '5 Pine Rd', 'CUST05', 1, 'D01', '0', 'N', 'NORMAL', 'ERP-7001'),
 (8, 'WH01', 'C001', 'SO0005', 300, 3, 'CUST02', 'Harbor Store', '2 Quay Rd', 'CUST02', 2, 'D03', '1', 'N', 'NORMAL', 'ERP-5005');
INSERT INTO shipment_detail (id, shipmentId, shipmentCode, warehouseCode, companyCode, itemCode, itemName, packingCode, lot, requestQty) VALUES
 (1, 1, 'SO0001', 'WH01', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', 36),
 (2, 1, 'SO0001', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', 12),
 (3, 2, 'SO0002', 'WH01', 'C001', 'SKU1003', 'Electric kettle', 'PKEA', NULL, 2),
 (4, 3, 'SO0003', 'WH01', 'C002', 'SKU2001', 'Green tea box', 'PK24', 'T2025', 48),
 (5, 3, 'SO0003', 'WH01', 'C002', 'SKU2002', 'Coffee beans 1kg', 'PK12', 'C2025', 24),
 (6, 4, 'SO0004', 'WH01', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', NULL, 24),
 (7, 4, 'SO0004', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', NULL, 12),
 (8, 5, 'SO0009', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', NULL, 6),
 (9, 6, 'SO0009', 'WH01', 'C002', 'SKU2002', 'Coffee beans 1kg', 'PK12', NULL, 12),
 (10, 7, 'SO0101', 'WH02', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', 24),
 (11, 2, 'SO0002', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', 6),
 (12, 8, 'SO0005', 'WH01', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', 24),
 (13, 7, 'SO0101', 'WH02', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', 12);
INSERT INTO task_header (id, code, warehouseCode, companyCode, taskType, internalTaskType, status, referenceCode, shipmentId, loadId) VALUES
 (1, 'PT0001', 'WH01', 'C001', 'PICKING', 'PICKING', 100, 'SO0001', 1, 1),
 (2, 'PT0002', 'WH01', 'C001', 'PICKING', 'PICKING', 100, 'SO0002', 2, 1),
 (3, 'PT0003', 'WH01', 'C002', 'PICKING', 'PICKING', 100, 'SO0003', 3, 2),
 (4, 'PT0101', 'WH02', 'C001', 'PICKING', 'PICKING', 100, 'SO0101', 7, 4),
 (5, 'RP0001', 'WH01', 'C001', 'REPLENISHMENT', 'REPLENISHMENT', 100, NULL, NULL, NULL),
 (6, 'RP0002', 'WH01', 'C002', 'REPLENISHMENT', 'REPLENISHMENT', 100, NULL, NULL, NULL),
 (7, 'RP0101', 'WH02', 'C001', 'REPLENISHMENT', 'REPLENISHMENT', 100, NULL, NULL, NULL),
 (8, 'PT0005', 'WH01', 'C001', 'PICKING', 'PICKING', 100, 'SO0005', 8, 3);
INSERT INTO task_detail (id, taskId, taskCode, taskType, warehouseCode, companyCode, itemCode, itemName, packingCode, lot, manufactureDate,
  expirationDate, attribute1, attributeId, totalQty, fromQty, fromLoc, toLoc, fromZone, toZone, csQty, plQty, shipmentId, shipmentDetailId, loadId) VALUES
 (1, 1, 'PT0001', 'PICKING', 'WH01', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', '2025-01-01', '2026-01-01', 'White', 1, 36, 36, 'A-01-01', NULL, 'A', NULL, 12, 480, 1, 1, 1),
 (2, 1, 'PT0001', 'PICKING', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', '2025-02-01', '2026-08-01', NULL, 2, 12, 12, 'A-01-02', NULL, 'A', NULL, 6, 240, 1, 2, 1),
 (3, 2, 'PT0002', 'PICKING', 'WH01', 'C001', 'SKU1003', 'Electric kettle', 'PKEA', NULL, NULL, NULL, NULL, 3, 2, 2, 'A-01-03', NULL, 'A', NULL, 1, 1, 2, 3, 1),
 (4, 2, 'PT0002', 'PICKING', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', '2025-02-01', '2026-08-01', NULL, 2, 6, 6, 'JHZC-01', NULL, 'T', NULL, 6, 240, 2, 11, 1),
 (5, 3, 'PT0003', 'PICKING', 'WH01', 'C002', 'SKU2001', 'Green tea box', 'PK24', 'T2025', '2025-01-15', '2027-01-15', NULL, 4, 48, 48, 'A-01-04', NULL, 'A', NULL, 24, 960, 3, 4, 2),
 (6, 3, 'PT0003', 'PICKING', 'WH01', 'C002', 'SKU2002', 'Coffee beans 1kg', 'PK12', 'C2025', '2025-03-01', '2026-03-01', NULL, 5, 24, 24, 'B-01-03', NULL, 'B', NULL, 12, 480, 3, 5, 2),
 (7, 4, 'PT0101', 'PICKING', 'WH02', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', '2025-01-01', '2026-01-01', 'White', 1, 24, 24, 'A-01-01', NULL, 'A', NULL, 12, 480, 7, 10, 4),
 (8, 5, 'RP0001', 'REPLENISHMENT', 'WH01', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', '2025-01-01', '2026-01-01', 'White', 1, 480, 480, 'B-01-01', 'A-01-01', 'B', 'A', 12, 480, NULL, NULL, NULL),
 (9, 5, 'RP0001', 'REPLENISHMENT', 'WH01', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', '2025-02-01', '2026-08-01', NULL, 2, 240, 240, 'B-01-02', 'A-01-02', 'B', 'A', 6, 240, NULL, NULL, NULL),
 (10, 6, 'RP0002', 'REPLENISHMENT', 'WH01', 'C002', 'SKU2001', 'Green tea box', 'PK24', 'T2025', '2025-01-15', '2027-01-15', NULL, 4, 480, 480, 'B-01-03', 'A-01-04', 'B', 'A', 24, 960, NULL, NULL, NULL),
 (11, 7, 'RP0101', 'REPLENISHMENT', 'WH02', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', '2025-02-01', '2026-08-01', NULL, 2, 120, 120, 'B-01-01', 'A-01-03', 'B', 'A', 6, 240, NULL, NULL, NULL),
 (12, 8, 'PT0005', 'PICKING', 'WH01', 'C001', 'SKU1001', 'Rice 5kg', 'PK12', 'L20250101', '2025-01-01', '2026-01-01', 'White', 1, 24, 24, 'B-01-01', NULL, 'B', NULL, 12, 480, 8, 12, 3),
 (13, 4, 'PT0101', 'PICKING', 'WH02', 'C001', 'SKU1002', 'Cooking oil 1L', 'PK6', 'L20250201', '2025-02-01', '2026-08-01', NULL, 2, 12, 12, 'B-01-01', NULL, 'B', NULL, 6, 240, 7, 13, 4);
INSERT INTO task_handling_option (warehouseCode, taskType, verifyItem, verifyLocation, verifyQuantity, verifyLpn, verifyCartPos) VALUES
 ('WH01', 'PICKING', 0, 1, 1, 0, 0), ('WH01', 'REPLENISHMENT', 0, 1, 0, 0, 0), ('WH02', 'REPLENISHMENT', 0, 1, 0, 0, 0);
INSERT INTO cage (id, warehouseCode, code, status, stageLoc) VALUES (1, 'WH01', 'CG01', 100, 'STAGE-01'), (2, 'WH01', 'CG02', 900, 'STAGE-02');
INSERT INTO ship_container (warehouseCode, companyCode, code, transContCode, waybillCode, shipmentId, shipmentCode, customerNo, stageLoc,
  cageId, status) VALUES
 ('WH01', 'C001', 'OC0001', 'TC0001', 'WB0001', 1, 'SO0001', 'CUST01', NULL, NULL, 100),
 ('WH01', 'C001', 'OC0002', 'TC0002', 'WB0002', 2, 'SO0002', 'CUST02', NULL, NULL, 100),
 ('WH01', 'C002', 'OC0003', 'TC0003', 'WB0003', 3, 'SO0003', 'CUST03', 'STAGE-01', 1, 300),
 ('WH01', 'C002', 'OC0004', 'TC0004', 'WB0004', 3, 'SO0003', 'CUST03', 'STAGE-02', 2, 300),
 ('WH01', 'C001', 'OC0005', 'TC0005', 'WB0005', 1, 'SO0001', 'CUST01', 'STAGE-01', NULL, 300),
 ('WH02', 'C001', 'OC0101', 'TC0101', 'WB0101', 7, 'SO0101', 'CUST05', NULL, NULL, 100);
INSERT INTO return_item (warehouseCode, companyCode, code, itemCode, itemName, lot, packingCode, unitCode, qty) VALUES
 ('WH01', 'C001', 'SO0008', 'SKU1001', 'Rice 5kg', 'L20250101', 'PK12', 'CS', 24),
 ('WH01', 'C001', 'SO0008', 'SKU1002', 'Cooking oil 1L', 'L20250201', 'PK6', 'CS', 12),
 ('WH01', 'C002', 'RT-LPN-01', 'SKU2001', 'Green tea box', 'T2025', 'PK24', 'CS', 24),
 ('WH02', 'C001', 'SO0108', 'SKU1001', 'Rice 5kg', 'L20250101', 'PK12', 'CS', 12);
INSERT INTO parcel (warehouseCode, code) VALUES ('WH01', 'PCL0001'), ('WH01', 'PCL0002'), ('WH02', 'PCL0101');
-- the newest registered handheld build is versionCode 280; an app with a lower versionCode is offered it
INSERT INTO apk_version (versionCode, fileName, content) VALUES
 (279, 'wms-rf-2.7.9.apk', X'504b0304140000000000'), (280, 'wms-rf-2.8.0.apk', X'504b03041400000000000000000000000000');
INSERT INTO code_seq (name, nextNo) VALUES ('RECEIPT', 1001), ('LPN', 1001), ('CAGE', 101), ('REPL', 1001);
